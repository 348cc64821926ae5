package ir.elsarel.sms.model;

/**
 * Reply type of ApiService.uploadDirectly, which nothing calls; no field of it is read.
 */
@SuppressWarnings("unused")
public class UploadDirectly {

}
