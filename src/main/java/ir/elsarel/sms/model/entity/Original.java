package ir.elsarel.sms.model.entity;

/**
 * The "original" part of an error reply ({@link Data}); no field of it is read.
 */
@SuppressWarnings("unused")
public class Original {

}
