/*
 * Job that attaches to a given parent and, at construction, decides once whether it handles
 * exceptions by walking up the chain of parent jobs. handlesException becomes true as soon as any
 * ancestor reports that it handles exceptions, and false if the chain ends first or there is no
 * parent. The job also reports that cancellation completes it.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupport;

public class ScopeActiveJob extends JobSupport implements Job {
    public final boolean handlesException;

    public ScopeActiveJob(Job parentJob) {
        super(true);
        boolean handles = true;
        // Must run before the parent handle is read; with no parent the handle is not a JobNode,
        // so the job ends up not handling exceptions.
        initParentJob(parentJob);
        Object state = getParentHandle$kotlinx_coroutines_core();
        JobNode parentHandle;
        if (state instanceof JobNode) {
            parentHandle = (JobNode) state;
        } else {
            parentHandle = null;
        }
        if (parentHandle != null) {
            JobSupport list = parentHandle.getJob();
            // Walk up the chain until a job that handles exceptions is found or the chain ends.
            while (true) {
                // The check starts at the parent, not at this job, and stops at the first ancestor
                // that handles exceptions.
                if (list.getHandlesException$kotlinx_coroutines_core()) {
                    this.handlesException = handles;
                    return;
                }
                Object parentState = list.getParentHandle$kotlinx_coroutines_core();
                JobNode nextHandle;
                if (parentState instanceof JobNode) {
                    nextHandle = (JobNode) parentState;
                } else {
                    nextHandle = null;
                }
                if (nextHandle == null) {
                    break;
                }
                list = nextHandle.getJob();
            }
        }
        // Reached only when no ancestor handled exceptions or there was no parent at all.
        handles = false;
        this.handlesException = handles;
    }

    @Override // kotlinx.coroutines.JobSupport
    public final boolean getHandlesException$kotlinx_coroutines_core() {
        return this.handlesException;
    }

    @Override // kotlinx.coroutines.JobSupport
    public final boolean getOnCancelComplete$kotlinx_coroutines_core() {
        // Returning true tells JobSupport that cancelling this job completes it directly.
        return true;
    }
}
