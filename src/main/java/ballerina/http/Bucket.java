/*
 * Map-backed record in which every new instance starts with the keys totalCount, failureCount and
 * rejectedCount set to 0L. The constructor creates a new Strand and passes itself to $init, which
 * delegates to Bucket__init_. That method stores the three counters through
 * MapUtils.handleMapStore and, like the other resumable methods, restores or saves a frame on the
 * strand according to resumeIndex and its state.
 */
package ballerina.http;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Bucket extends MapValueImpl implements MapValue {

	/**
	 * On a fresh strand uv_1 is 0, so the three stores run once and the method returns. States 1
	 * to 5 return without storing, and any other state pushes a frame and returns.
	 */
	public static void Bucket__init_(Strand strand, MapValue $_self)
	{
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		long totalCountValue = 0L;
		MapValue totalCountTarget = null;
		String totalCountKey = null;
		long failureCountValue = 0L;
		MapValue failureCountTarget = null;
		String failureCountKey = null;
		long rejectedCountValue = 0L;
		MapValue rejectedCountTarget = null;
		String rejectedCountKey = null;
		Object result = null;
		int uv_1 = 0;
		// Resume from the frame saved when this strand last yielded
		if (strand.resumeIndex > 0) {
			// Pops the top frame, which must be this method's own, since frames are restored
			// last-in-first-out.
			Bucket__init_Frame currentFrame = (Bucket__init_Frame) strand.frames[--strand.resumeIndex];
			$_self = currentFrame.$_self;
			totalCountValue = currentFrame._2;
			totalCountTarget = currentFrame._3;
			totalCountKey = currentFrame._4;
			failureCountValue = currentFrame._5;
			failureCountTarget = currentFrame._6;
			failureCountKey = currentFrame._7;
			rejectedCountValue = currentFrame._8;
			rejectedCountTarget = currentFrame._9;
			rejectedCountKey = currentFrame._10;
			result = currentFrame._11;
			uv_1 = currentFrame.state;
		}
		Object $_0 = null;
        switch (uv_1){
            case 0:
                // The counters are stored as long zeros, so later reads of these keys see integers
                // that start at 0.
                MapUtils.handleMapStore($_self, "totalCount", 0L);
                MapUtils.handleMapStore($_self, "failureCount", 0L);
                MapUtils.handleMapStore($_self, "rejectedCount", 0L);
            case 1:
                break;
            case 2:
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            default:
            	Bucket__init_Frame currentFrame = new Bucket__init_Frame();
    			currentFrame._1 = $_0;
    			currentFrame.$_self = $_self;
    			currentFrame._2 = totalCountValue;
    			currentFrame._3 = totalCountTarget;
    			currentFrame._4 = totalCountKey;
    			currentFrame._5 = failureCountValue;
    			currentFrame._6 = failureCountTarget;
    			currentFrame._7 = failureCountKey;
    			currentFrame._8 = rejectedCountValue;
    			currentFrame._9 = rejectedCountTarget;
    			currentFrame._10 = rejectedCountKey;
    			currentFrame._11 = result;
    			currentFrame.state = uv_1;
    			strand.frames[strand.resumeIndex++] = currentFrame;
    			return ;
        }
        
		return ;
	}
	
    public Bucket(BType type) {
        super(type);
        // Initialization runs inside the constructor on its own new Strand and Scheduler rather
        // than a caller's strand, so the three counters are in place when the constructor returns.
        Bucket.$init(new Strand(new Scheduler(4, false)),this);
    }

	public static void $init(Strand strand, MapValue $_self) 
	{
		Bucket__init_(  strand,  $_self );
	}

}
