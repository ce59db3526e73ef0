/*
 * Hands out clients from an array in round-robin order, keeping the shared position in the
 * object's index field. getNextClient takes the lock on index, checks whether index is the last
 * position, takes the element there, and then either resets index to 0 or advances it by one.
 * getNextClient and __init can both pause their strand: each saves its locals in a frame on the
 * strand, and on the next call restores them and jumps to the saved state. Fields are reached by
 * name through get and set, and methods by name through call.
 */
package ballerina.http;

import ballerina.lang_array.array;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class LoadBalancerRoundRobinRule extends AbstractObjectValue implements ObjectValue {
    /**
     * Position of the next client to hand out; getNextClient reads and writes it by name through
     * get and set while holding $lockindex.
     */
    long index;

    /**
     * Makes the read, compare and update of index in getNextClient happen for one strand at a
     * time.
     */
    public final BLock $lockindex = new BLock();

    /**
     * Returns the client at the current index and wraps index to 0 after the last element. An
     * error captured inside the locked section is thrown only after the unlock. If the lock or the
     * length call suspends the strand, the method returns null after saving its frame.
     */
    public Object getNextClient(Strand $strand, ArrayValue loadBalanceCallerActionsArray, boolean loadBalanceCallerActionsArrayIsSet) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here, before it reads index or takes the lock.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue client = null;
        ObjectValue castClient = null;
        ArrayValue actions = null;
        long index = 0L;
        ObjectValue self = null;
        String key = null;
        Object element = null;
        Object failure = null;
        long currentIndex = 0L;
        ObjectValue self2 = null;
        String key2 = null;
        long index2 = 0L;
        ArrayValue actions2 = null;
        long size = 0L;
        long spareA = 0L;
        long spareB = 0L;
        int isLast = 0;
        ObjectValue client2 = null;
        ArrayValue actions3 = null;
        long index3 = 0L;
        ObjectValue self3 = null;
        String key3 = null;
        Object element2 = null;
        long index4 = 0L;
        ObjectValue self4 = null;
        String key4 = null;
        ObjectValue client3 = null;
        ArrayValue actions4 = null;
        long index5 = 0L;
        ObjectValue self5 = null;
        String key5 = null;
        Object element3 = null;
        long index6 = 0L;
        ObjectValue self6 = null;
        String key6 = null;
        long index7 = 0L;
        long index8 = 0L;
        ObjectValue self7 = null;
        String key7 = null;
        Object element4 = null;
        Object error = null;
        int hasError = 0;
        Object pendingError = null;
        ErrorValue thrownError = null;
        Object other = null;
        ObjectValue resultClient = null;
        int state = 0;
        // A positive resumeIndex means an earlier call on this strand suspended; the top frame is
        // popped and every local, including the state to resume at, is restored from it.
        if ($strand.resumeIndex > 0) {
            LoadBalancerRoundRobinRule_getNextClientFrame frame = (LoadBalancerRoundRobinRule_getNextClientFrame) $strand.frames[--$strand.resumeIndex];
            loadBalanceCallerActionsArray = frame._2;
            loadBalanceCallerActionsArrayIsSet = frame._syn0;
            client = frame._3;
            castClient = frame._4;
            actions = frame._5;
            index = frame._6;
            self = frame._7;
            key = frame._8;
            element = frame._9;
            failure = frame._10;
            currentIndex = frame._11;
            self2 = frame._12;
            key2 = frame._13;
            index2 = frame._14;
            actions2 = frame._15;
            size = frame._16;
            spareA = frame._17;
            spareB = frame._18;
            isLast = frame._19 ? 1 : 0;
            client2 = frame._20;
            actions3 = frame._21;
            index3 = frame._22;
            self3 = frame._23;
            key3 = frame._24;
            element2 = frame._25;
            index4 = frame._26;
            self4 = frame._27;
            key4 = frame._28;
            client3 = frame._29;
            actions4 = frame._30;
            index5 = frame._31;
            self5 = frame._32;
            key5 = frame._33;
            element3 = frame._34;
            index6 = frame._35;
            self6 = frame._36;
            key6 = frame._37;
            index7 = frame._38;
            index8 = frame._39;
            self7 = frame._40;
            key7 = frame._41;
            element4 = frame._42;
            error = frame._43;
            hasError = frame._44 ? 1 : 0;
            pendingError = frame._45;
            thrownError = frame._46;
            other = frame._47;
            resultClient = frame._48;
            state = frame.state;
        }
        ObjectValue result = null;
        // Each case is a resume point; execution falls through from the saved state.
        switch (state) {
            case 0:
                actions = loadBalanceCallerActionsArray;
                self = this;
                key = "index";
                // This first read of index happens before the lock is taken; the locked section
                // below picks the client again and overwrites client when no error occurs.
                index = TypeChecker.anyToInt(self.get(key));
                element = actions.getRefValue(index);
                // checkCast rejects an element that is not of the Client type.
                castClient = (ObjectValue) TypeChecker.checkCast(element, ___init.$type$Client);
                client = castClient;
            case 1:
                // State is set before locking so that, if lock suspends the strand, the resumed
                // call retries the lock instead of repeating the unlocked read above.
                state = 1;
                $lockindex.lock($strand);
                // lock can yield instead of acquiring; breaking out of the switch saves the frame
                // and returns null.
                if ($strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
                // Errors inside the locked section are caught into error instead of propagating,
                // so the unlock at state 14 still runs before anything is thrown.
                error = null;
                try {
                    self2 = this;
                    key2 = "index";
                    currentIndex = TypeChecker.anyToInt(self2.get(key2));
                    actions2 = loadBalanceCallerActionsArray;
                } catch (ErrorValue e) {
                    error = e;
                }
            case 4:
            case 5:
                // When the call resumes at 5 after a suspended length call, it must use the value
                // that call returned instead of calling length again.
                state = 5;
                if (error == null) {
                    try {
                        // After a blocking external call the length arrives in returnValue; the
                        // flag is cleared so that a later call computes the length again.
                        if ($strand.isBlockedOnExtern()) {
                            $strand.blockedOnExtern = false;
                            size = TypeChecker.anyToInt($strand.returnValue);
                        } else {
                            size = array.length($strand, actions2, true);
                        }
                    } catch (ErrorValue e) {
                        error = e;
                    }
                }
                if ($strand.isYielded()) {
                    break;
                }
                if (error == null) {
                    // Example: with three clients and currentIndex 2, 2 == 3 - 1, so isLast is 1;
                    // with currentIndex 0 it is 0.
                    isLast = currentIndex == size - 1L ? 1 : 0;
                }
            case 6:
            case 7:
                if (error == null) {
                    try {
                        // Last position: hand out that client and wrap index to 0, so three
                        // clients with index 2 give client 2 and leave index at 0.
                        if (isLast > 0) {
                            long currentIdx = TypeChecker.anyToInt(this.get("index"));
                            client = (ObjectValue) TypeChecker.checkCast(loadBalanceCallerActionsArray.getRefValue(currentIdx), ___init.$type$Client);
                            this.set("index", 0L);
                        } else {
                            // Otherwise hand out the client at index and advance it by one, so
                            // index 0 gives client 0 and leaves index at 1.
                            long currentIdx = TypeChecker.anyToInt(this.get("index"));
                            client = (ObjectValue) TypeChecker.checkCast(loadBalanceCallerActionsArray.getRefValue(currentIdx), ___init.$type$Client);
                            this.set("index", TypeChecker.anyToInt(this.get("index")) + 1L);
                        }
                    } catch (ErrorValue e) {
                        error = e;
                    }
                }
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                // failure carries the captured error, or null, past the unlock.
                failure = error;
            case 14:
            case 15:
                // The unlock runs on both the success path and the captured-error path, before the
                // method decides whether to throw.
                $lockindex.unlock();
                // hasError is set only when failure holds an error value.
                hasError = TypeChecker.checkIsType(failure, BTypes.typeError) ? 1 : 0;
            case 16:
            case 17:
                if (hasError > 0) {
                    thrownError = (ErrorValue) failure;
                    throw thrownError;
                }
            case 20:
            case 21:
                // The returned client is the one picked under the lock.
                result = client;
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                return result;
            // States 18 and 19 rethrow an error restored from the frame.
            case 18:
            case 19:
                throw thrownError;
            // Any other state leaves the switch and reaches the frame-saving code below.
            default:
                break;
        }
        // Suspended: save the frame so the strand can resume here.
        LoadBalancerRoundRobinRule_getNextClientFrame frame = new LoadBalancerRoundRobinRule_getNextClientFrame();
        frame._2 = loadBalanceCallerActionsArray;
        frame._syn0 = loadBalanceCallerActionsArrayIsSet;
        frame._3 = client;
        frame._4 = castClient;
        frame._5 = actions;
        frame._6 = index;
        frame._7 = self;
        frame._8 = key;
        frame._9 = element;
        frame._10 = failure;
        frame._11 = currentIndex;
        frame._12 = self2;
        frame._13 = key2;
        frame._14 = index2;
        frame._15 = actions2;
        frame._16 = size;
        frame._17 = spareA;
        frame._18 = spareB;
        // Int flags are stored as booleans in the frame and turned back into 1 or 0 when the frame
        // is restored.
        frame._19 = isLast != 0;
        frame._20 = client2;
        frame._21 = actions3;
        frame._22 = index3;
        frame._23 = self3;
        frame._24 = key3;
        frame._25 = element2;
        frame._26 = index4;
        frame._27 = self4;
        frame._28 = key4;
        frame._29 = client3;
        frame._30 = actions4;
        frame._31 = index5;
        frame._32 = self5;
        frame._33 = key5;
        frame._34 = element3;
        frame._35 = index6;
        frame._36 = self6;
        frame._37 = key6;
        frame._38 = index7;
        frame._39 = index8;
        frame._40 = self7;
        frame._41 = key7;
        frame._42 = element4;
        frame._43 = error;
        frame._44 = hasError != 0;
        frame._45 = pendingError;
        frame._46 = thrownError;
        frame._47 = other;
        frame._48 = resultClient;
        frame.state = state;
        // Pushing the frame and advancing resumeIndex lets the next call on this strand pop the
        // frame; result is still null at this point.
        $strand.frames[$strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Sets index to 0, the starting position for round robin. States 1 to 5 return without saving
     * anything, and any other state pushes a frame with the current locals onto the strand.
     */
    public void __init(Strand $strand) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long indexValue = 0L;
        ObjectValue target = null;
        String key = null;
        Object val = null;
        int state = 0;
        if ($strand.resumeIndex > 0) {
            LoadBalancerRoundRobinRule___initFrame frame = (LoadBalancerRoundRobinRule___initFrame) $strand.frames[--$strand.resumeIndex];
            indexValue = frame._2;
            target = frame._3;
            key = frame._4;
            val = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                this.set("index", 0L);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                LoadBalancerRoundRobinRule___initFrame frame = new LoadBalancerRoundRobinRule___initFrame();
                frame._2 = indexValue;
                frame._3 = target;
                frame._4 = key;
                frame._5 = val;
                frame.state = state;
                $strand.frames[$strand.resumeIndex++] = frame;
                return;
        }
    }

    /**
     * Only passes the type on; index keeps the Java default of 0 until __init or set changes it.
     */
    public LoadBalancerRoundRobinRule(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // getNextClient expects args[0] to be an array and args[1] a Boolean flag; an unknown name
        // throws BLangRuntimeException.
        switch (name) {
            case "getNextClient":
                return getNextClient(strand, (ArrayValue) args[0], (Boolean) args[1]);
            case "__init":
                this.__init(strand);
                return null;
            default:
                break;

        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String name) {
        // index is the only name get exposes, returned boxed as a Long; any other name throws.
        switch (name) {
            case "index":
                return index;
            default:
                break;

        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate runs before the name is matched; anyToInt converts the value to a long
        // before it is stored in index.
        checkFieldUpdate(name, value);
        switch (name) {
            case "index":
                index = TypeChecker.anyToInt(value);
                return;
            default:
                break;

        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
