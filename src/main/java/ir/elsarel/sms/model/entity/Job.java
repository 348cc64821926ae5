package ir.elsarel.sms.model.entity;

/**
 * A job or a job's trend, as listed by ops jobslist and jobstrendlist.
 */
public class Job {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
