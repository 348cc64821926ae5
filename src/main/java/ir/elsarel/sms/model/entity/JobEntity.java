/*
 * Plain holder for one job row, with no Gson annotations, so Gson would match JSON keys to the
 * field names exactly, including the underscores in from_row and count_send. Counts and ids are
 * Strings, and callers must parse them before doing arithmetic.
 */
package ir.elsarel.sms.model.entity;

public class JobEntity {

    private String jobname;
    private String trendname;
    private String jobsid;
    /**
     * numcount and count_send hold counts as text, so a value like "12" must be parsed and an
     * empty or null value checked first.
     */
    private String  numcount;
    private String trendid;
    private String from_row;
    /**
     * type is a primitive int, so it reads as 0 until it is set.
     */
    private int type;
    private String count_send;

    public String getJobname() {
        return jobname;
    }

    public void setJobname(String jobname) {
        this.jobname = jobname;
    }

    public String getTrendname() {
        return trendname;
    }

    public void setTrendname(String trendname) {
        this.trendname = trendname;
    }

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

    public String getJobsid() {
        return jobsid;
    }

    public void setJobsid(String jobsid) {
        this.jobsid = jobsid;
    }

    public String getTrendid() {
        return trendid;
    }

    public void setTrendid(String trendid) {
        this.trendid = trendid;
    }

    public String getFrom_row() {
        return from_row;
    }

    public void setFrom_row(String from_row) {
        this.from_row = from_row;
    }

    public String getCount_send() {
        return count_send;
    }

    public void setCount_send(String count_send) {
        this.count_send = count_send;
    }
}
