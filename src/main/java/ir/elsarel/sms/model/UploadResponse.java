package ir.elsarel.sms.model;

/**
 * Reply type of ApiService.upload, which nothing calls; no field of it is read.
 */
@SuppressWarnings("unused")
public class UploadResponse {

}
