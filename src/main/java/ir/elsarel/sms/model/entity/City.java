/*
 * Flat mutable holder for the arguments of the last province/city send, with a getter and setter
 * per field and no validation or conversion. numcount, fromrow and countsend stay as strings, so a
 * caller doing arithmetic has to parse them and handle text that is not a number.
 */
package ir.elsarel.sms.model.entity;

/**
 * The last province/city bulk send, one row of tbl_allcity (the row id is not kept).
 */
public class City {

    /**
     * type is the only numeric field. It reads 0 until set, so a new City always reports type 0.
     */
    private int type;
    private String numcount;
    private String cityid;
    private String numbertype;
    /**
     * Like numcount and countsend, this is text. An unset value is null, not "0".
     */
    private String fromrow;
    private String countsend;
    private String ostan;
    private String shahr;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNumcount() {
        return numcount;
    }

    public void setNumcount(String numcount) {
        this.numcount = numcount;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getNumbertype() {
        return numbertype;
    }

    public void setNumbertype(String numbertype) {
        this.numbertype = numbertype;
    }

    public String getFromrow() {
        return fromrow;
    }

    public void setFromrow(String fromrow) {
        this.fromrow = fromrow;
    }

    public String getCountsend() {
        return countsend;
    }

    public void setCountsend(String countsend) {
        this.countsend = countsend;
    }

    public String getOstan() {
        return ostan;
    }

    public void setOstan(String ostan) {
        this.ostan = ostan;
    }

    public String getShahr() {
        return shahr;
    }

    public void setShahr(String shahr) {
        this.shahr = shahr;
    }
}
