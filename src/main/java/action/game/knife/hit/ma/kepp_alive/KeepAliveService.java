package action.game.knife.hit.ma.kepp_alive;

import action.game.knife.hit.ma.MyApplication;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

/**
 * A periodic job that wakes the app's process; it has no work of its own.
 */
public class KeepAliveService extends JobService {

    private static final int JOB_ID = 804324301;

    /** Schedules the job every 15 minutes, the shortest period JobScheduler allows. */
    public static void createJob() {
        Context context = MyApplication.getInstance();
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, KeepAliveService.class))
                .setPeriodic(15 * 60 * 1000L)
                .build());
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
