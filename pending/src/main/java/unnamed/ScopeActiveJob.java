package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ScopeActiveJob extends JobSupport implements Job {
    public final boolean scopeActive;

    public ScopeActiveJob(ParentJob parentJob) {
        super(true);
        boolean z = true;
        initParent(parentJob);
        AtomicReferenceFieldUpdater updater = JobSupport.stateUpdater;
        JobState state = (JobState) updater.get(this);
        InternalNodeTable nodeList;
        if (state instanceof NodeList) {
            nodeList = (NodeList) state;
        } else {
            nodeList = null;
        }
        if (nodeList != null) {
            JobSupport list = nodeList.getList();
            // Walk up the chain until an active job is found or the chain ends.
            while (true) {
                if (list.isActive()) {
                    this.scopeActive = z;
                    return;
                }
                JobState parentState = (JobState) updater.get(list);
                InternalNodeTable parentNodeList;
                if (parentState instanceof NodeList) {
                    parentNodeList = (NodeList) parentState;
                } else {
                    parentNodeList = null;
                }
                if (parentNodeList == null) {
                    break;
                }
                list = parentNodeList.getList();
            }
        }
        z = false;
        this.scopeActive = z;
    }

    @Override // unnamed.JobSupport
    public final boolean isActive() {
        return this.scopeActive;
    }

    @Override // unnamed.JobSupport
    public final boolean getOnCancelComplete$kotlinx_coroutines_core() {
        return true;
    }
}
