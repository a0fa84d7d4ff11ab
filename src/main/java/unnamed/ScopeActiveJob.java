package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupport;

public class ScopeActiveJob extends JobSupport implements Job {
    public final boolean scopeActive;

    public ScopeActiveJob(Job parentJob) {
        super(true);
        boolean z = true;
        initParentJob(parentJob);
        Object state = getParentHandle$kotlinx_coroutines_core();
        JobNode nodeList;
        if (state instanceof JobNode) {
            nodeList = (JobNode) state;
        } else {
            nodeList = null;
        }
        if (nodeList != null) {
            JobSupport list = nodeList.getJob();
            // Walk up the chain until a job that handles exceptions is found or the chain ends.
            while (true) {
                if (list.getHandlesException$kotlinx_coroutines_core()) {
                    this.scopeActive = z;
                    return;
                }
                Object parentState = list.getParentHandle$kotlinx_coroutines_core();
                JobNode parentNodeList;
                if (parentState instanceof JobNode) {
                    parentNodeList = (JobNode) parentState;
                } else {
                    parentNodeList = null;
                }
                if (parentNodeList == null) {
                    break;
                }
                list = parentNodeList.getJob();
            }
        }
        z = false;
        this.scopeActive = z;
    }

    @Override // kotlinx.coroutines.JobSupport
    public final boolean getHandlesException$kotlinx_coroutines_core() {
        return this.scopeActive;
    }

    @Override // kotlinx.coroutines.JobSupport
    public final boolean getOnCancelComplete$kotlinx_coroutines_core() {
        return true;
    }
}
