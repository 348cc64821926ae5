/*
 * Holds a list of Job entities behind a read-only getter.
 */
package ir.elsarel.sms.model.response;

import ir.elsarel.sms.model.entity.Job;

import java.util.List;

public class JobResponse {

    private List<Job> jobList;

    public List<Job> getJobList() {
        return jobList;
    }
}
