/*
 * Batch of log requests for one upload, with equality, hashing and text all taken from the held
 * list alone.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogRequest;

import java.util.ArrayList;
import java.util.List;

public final class LogBatchValue extends BatchedLogRequest {
    public final ArrayList logRequests;
    
    public LogBatchValue(ArrayList requests)
    {
        logRequests = requests;
    }

    @Override
    public final List<LogRequest> getLogRequests()
    {
        return logRequests;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (obj instanceof BatchedLogRequest)
        {
            obj = (LogBatchValue)(BatchedLogRequest)obj;
            return logRequests.equals(((LogBatchValue) (obj)).logRequests);
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // The list hash is XORed with a fixed constant; an empty ArrayList hashes to 1, giving 1 ^
        // 0xf4243 = 0xf4242.
        return logRequests.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString()
    {
        // An empty list prints as BatchedLogRequest{logRequests=[]}.
        return (new StringBuilder()).append("BatchedLogRequest{logRequests=").append(logRequests).append("}").toString();
    }
}
