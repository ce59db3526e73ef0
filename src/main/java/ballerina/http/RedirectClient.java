/*
 * Gives a Ballerina client object its Java form: typed fields, access to methods and fields by
 * name through call, get and set, and one resumable Java method per client operation. Every
 * operation takes its arguments as value-and-flag pairs, where the flag says whether the caller
 * supplied the value, and call unpacks an Object array in that same order. When an inner call
 * yields, the method pushes its own frame after any frame the callee pushed, so on resume the
 * frames come off in reverse: this method pops first, then, where it re-enters the interrupted
 * call, lets a callee that saved a frame pop its own. __init fills the fields through set, and the
 * delegating methods read httpClient back through get(String), so they depend on __init having run
 * first.
 */
package ballerina.http;

import ballerina.http.redirect.redirect_client;
import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.observability.ObserveUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Ballerina object value for a client that wraps another HTTP client. The verb methods get, post,
 * head, put, patch, delete and options go through
 * redirect_client.performRedirectIfEligible. So does execute, unless its verb resolves to
 * "NONE". forward, submit, getResponse and the promise methods call the same-named method on the
 * httpClient field. Every method can be suspended. When a call it makes leaves the strand yielded,
 * it stores its locals and its state number in a method-specific frame on strand.frames and
 * returns. When entered again with strand.resumeIndex above zero, it pops that frame and carries
 * on from the stored state.
 */
public class RedirectClient extends AbstractObjectValue implements ObjectValue {
   /**
    * Target URL passed to __init; within this class it is written only by set and read only by
    * get(String).
    */
   String url;
   /**
    * Each of the five fields is paired with its own public final BLock, named $lock followed by
    * the field name, created once together with the object.
    */
   public final BLock $lockurl = new BLock(); 
   /**
    * Client configuration map passed to __init; set casts whatever value it receives to MapValue,
    * so a value of another Java type ends in a ClassCastException.
    */
   MapValue config;
   public final BLock $lockconfig = new BLock(); 
   /**
    * Redirect settings map, kept apart from config; like config, this class reaches it only
    * through get(String) and set.
    */
   MapValue redirectConfig;
   public final BLock $lockredirectConfig = new BLock(); 
   /**
    * The wrapped client that forward, submit, getResponse, the promise methods and the direct
    * branch of execute call into by name. Those methods read it with get("httpClient") on their
    * first pass instead of using the field directly, so they see whatever set last stored.
    */
   ObjectValue httpClient;
   public final BLock $lockhttpClient = new BLock(); 
   /**
    * Redirect counter, reset to 0 by __init; set stores any incoming value after
    * TypeChecker.anyToInt, and get(String) hands it back boxed as a Long.
    */
   long currentRedirectCount;
   public final BLock $lockcurrentRedirectCount = new BLock(); 
   /**
    * Sends a GET through redirect handling and returns the Response object produced there, or the
    * error built by http_commons.getInvalidTypeError when the redirect path returns anything that
    * is not a Response. A completed call has one of those two results; a null return together with
    * a yielded strand means only that the work is not finished yet.
    */
   public Object get(Strand strand, String path, boolean pathSet, Object message, boolean messageSet) {
      // An empty channel-details array is registered with the strand on every entry, whether the
      // call is fresh or resumed.
      strand.updateChannelDetails(new ChannelDetails[0]);
      // Cancellation is checked before any frame is popped, so a cancelled strand throws here even
      // when it is resuming, and its saved frame is left on strand.frames.
      if (strand.cancel) {
         throw BallerinaErrors.createCancelledFutureError();
      }
      // Every local starts at null or zero so that the restore block can overwrite all of them in
      // one place and the save block can copy them out from any exit.
      Object defaultMessage = null;
      Object nilValue = null;
      Object redirectResult = null;
      ObjectValue self = null;
      String pathArg = null;
      ObjectValue request = null;
      Object messageArg = null;
      Object method = null;
      String methodName = null;
      Object redirectCallResult = null;
      // The Response test is held as an int, 1 or 0, and becomes a boolean only while it sits in
      // the frame.
      int isResponse = 0;
      Object typeCheckTarget = null;
      ObjectValue response = null;
      Object unusedTemp = null;
      Object invalidTypeError = null;
      // state picks the entry point of the switch below. This method only ever stores 0 for a
      // fresh call, 1 while the redirect call is pending and 9 while the invalid-type-error call
      // is pending; the other case labels map a stored number to a point in the flow.
      int state = 0;
      // Resuming: restore the locals saved when the strand yielded.
      if (strand.resumeIndex > 0) {
         // Pre-decrementing resumeIndex takes the topmost saved frame, which is this method's own
         // because it was pushed after any frame its callee pushed. For example, a yield at index
         // 0 leaves the callee's frame at 0 and this frame at 1; resuming pops 1 here and leaves 0
         // for the callee.
         RedirectClient_getFrame frame = (RedirectClient_getFrame) strand.frames[--strand.resumeIndex];
         path = frame._2;
         pathSet = frame._syn0;
         message = frame._3;
         messageSet = frame._syn1;
         defaultMessage = frame._4;
         nilValue = frame._5;
         redirectResult = frame._6;
         self = frame._7;
         pathArg = frame._8;
         request = frame._9;
         messageArg = frame._10;
         method = frame._11;
         methodName = frame._12;
         redirectCallResult = frame._13;
         // The saved boolean goes back to 1 or 0. A stored true gives isResponse 1, which sends a
         // resumed state 2 or 3 into the Response branch.
         isResponse = frame._14 ? 1 : 0;
         typeCheckTarget = frame._15;
         response = frame._16;
         unusedTemp = frame._17;
         invalidTypeError = frame._18;
         // state is restored last so that the switch can jump straight to the step that was
         // interrupted.
         state = frame.state;
      }
      // result is not part of the frame, so it starts as null on every pass and only a step that
      // runs on the current pass can fill it.
      Object result = null;
      // The message defaults to nil when it is not supplied.
      if (!messageSet) {
         nilValue = null;
         defaultMessage = nilValue;
         message = defaultMessage;
      }
      // Nested labelled blocks act as jumps: breaking out of toStateN continues right after that
      // block's closing brace, so each case below lands at the code that follows the block it
      // names, and breaking suspend skips everything down to the frame save.
      suspend: {
         toState16: {
            toState5: {
               toState4: {
                  toState11: {
                     toState10: {
                        toState9: {
                           toState8: {
                              toState3: {
                                 toState2: {
                                    // The switch only chooses where to start; cases 0 and 1 both
                                    // end in a plain break, which leaves the switch and continues
                                    // at the redirect call.
                                    switch (state) {
                                       case 0: {
                                          // The redirect call gets this object itself, not the
                                          // wrapped httpClient, together with the path and the
                                          // typed request.
                                          self = this;
                                          pathArg = path;
                                          messageArg = message;
                                          // The message is checked against the Request type with
                                          // TypeChecker.checkCast, and the Java cast then gives
                                          // the ObjectValue passed on below.
                                          request = (ObjectValue) TypeChecker.checkCast(messageArg, ___init.$type$Request);
                                          // The verb literal is cast into a finite type whose only
                                          // member is that same literal, for example "GET" into a
                                          // type holding just "GET", so the value handed to
                                          // performRedirectIfEligible carries a single-verb type;
                                          // each verb method builds its own anonymous type name
                                          // for this.
                                          methodName = "GET";
                                          Set methodSet = new LinkedHashSet<>();
                                          methodSet.add("GET");
                                          method = TypeChecker.checkCast(methodName, new BFiniteType("$anonType$44", methodSet));
                                          int mark = 0;
                                          break;
                                       }
                                       // Case 1 joins case 0 at the redirect call, which is how a
                                       // strand that yielded inside performRedirectIfEligible
                                       // re-enters that call with the restored path, request and
                                       // method.
                                       case 1:
                                          break;
                                       // States 2 and 3 continue after the redirect call and go
                                       // straight to the Response test, relying on the isResponse
                                       // value restored from the frame.
                                       case 2:
                                          break toState2;
                                       case 3:
                                          break toState3;
                                       // States 4, 5, 10 and 11, like 6 and 7 and 12 to 16, lead
                                       // to the final return without running any call, so they
                                       // return the null that result starts with.
                                       case 4:
                                          break toState4;
                                       case 5:
                                          break toState5;
                                       case 6: {
                                          int mark = 6;
                                       }
                                       case 7: {
                                          int mark = 7;
                                          int nextMark = 14;
                                          int laterMark = 15;
                                          break toState16;
                                       }
                                       // States 8 and 9 both arrive at the getInvalidTypeError
                                       // call; 9 is the value stored when that call yields.
                                       case 8:
                                          break toState8;
                                       case 9:
                                          break toState9;
                                       case 10:
                                          break toState10;
                                       case 11:
                                          break toState11;
                                       case 12: {
                                          int mark = 12;
                                       }
                                       case 13: {
                                          int mark = 13;
                                          int nextMark = 14;
                                          int laterMark = 15;
                                          break toState16;
                                       }
                                       case 14: {
                                          int mark = 14;
                                          int nextMark = 15;
                                          break toState16;
                                       }
                                       case 15: {
                                          int mark = 15;
                                          break toState16;
                                       }
                                       case 16:
                                          break toState16;
                                       // State 17 returns at once; result is still null here
                                       // because it is never restored from a frame.
                                       case 17: {
                                          int mark = 17;
                                          return result;
                                       }
                                       // Any other state number is written back unchanged into a
                                       // new frame, and the method returns null.
                                       default:
                                          break suspend;
                                    }
                                    // state is set before the call so that, if the call yields,
                                    // the saved frame records 1 and the resume re-enters this same
                                    // call instead of starting again at case 0.
                                    state = 1;
                                    // Each argument is followed by true, telling
                                    // performRedirectIfEligible that the value was supplied rather
                                    // than left to a default.
                                    redirectCallResult = redirect_client.performRedirectIfEligible(strand, self, true, pathArg, true, request, true, method, true);
                                    // The yield is detected after the call returns; whatever the
                                    // call returned is then left aside, and the locals go into a
                                    // frame so the call can be repeated on resume.
                                    if (strand.isYielded()) {
                                       break suspend;
                                    }
                                    redirectResult = redirectCallResult;
                                    typeCheckTarget = redirectResult;
                                    // Only a value of the Response type counts as success; an
                                    // error or any other value from the redirect path falls
                                    // through to the invalid-type error.
                                    isResponse = TypeChecker.checkIsType(typeCheckTarget, ___init.$type$Response) ? 1 : 0;
                                 }
                                 int mark = 2;
                              }
                              int mark = 3;
                              // With isResponse 1 the redirect outcome becomes the result, and
                              // breaking toState4 skips the error branch and reaches the return
                              // through the code after toState4 and toState5.
                              if (isResponse > 0) {
                                 result = (ObjectValue) redirectResult;
                                 break toState4;
                              }
                           }
                           int mark = 8;
                        }
                        // Same pattern as state 1: the number is recorded before the call so that
                        // a yield inside getInvalidTypeError resumes at this call.
                        state = 9;
                        invalidTypeError = http_commons.getInvalidTypeError(strand);
                        if (strand.isYielded()) {
                           break suspend;
                        }
                        // The error built by http_commons replaces whatever non-Response value the
                        // redirect path produced; that value is not returned.
                        result = invalidTypeError;
                     }
                     int mark = 10;
                  }
                  int mark = 11;
                  break toState16;
               }
               int mark = 4;
            }
            int mark = 5;
         }
         // Both the Response branch and the error branch finish at this return.
         int mark = 16;
         int nextMark = 17;
         return result;
      }
      // Suspended: save the locals so the call can resume on this strand.
      RedirectClient_getFrame frame = new RedirectClient_getFrame();
      frame._2 = path;
      frame._syn0 = pathSet;
      frame._3 = message;
      frame._syn1 = messageSet;
      frame._4 = defaultMessage;
      frame._5 = nilValue;
      frame._6 = redirectResult;
      frame._7 = self;
      frame._8 = pathArg;
      frame._9 = request;
      frame._10 = messageArg;
      frame._11 = method;
      frame._12 = methodName;
      frame._13 = redirectCallResult;
      // The int flag is stored as a boolean: 1 becomes true and 0 becomes false, matching the
      // conversion in the restore block.
      frame._14 = isResponse != 0;
      frame._15 = typeCheckTarget;
      frame._16 = response;
      frame._17 = unusedTemp;
      frame._18 = invalidTypeError;
      frame.state = state;
      strand.frames[strand.resumeIndex++] = frame;
      return result;
   }
   /**
    * Same redirect flow as get, with the verb POST, but with no default for the message: when
    * messageSet is false the message argument is used as passed. The frame therefore has no slots
    * for a default value.
    */
   public Object post(Strand strand, String path, boolean pathSet, Object message, boolean messageSet) {
      strand.updateChannelDetails(new ChannelDetails[0]);
      if (strand.cancel) {
         throw BallerinaErrors.createCancelledFutureError();
      }
      // Because the frame has no default slots, locals sit at lower _N indices than in get even
      // where names match; redirectResult, for example, is _4 here and _6 in get.
      Object redirectResult = null;
      ObjectValue self = null;
      String pathArg = null;
      ObjectValue request = null;
      Object messageArg = null;
      Object method = null;
      String methodName = null;
      Object redirectCallResult = null;
      int isResponse = 0;
      Object typeCheckTarget = null;
      ObjectValue response = null;
      Object unusedTemp = null;
      Object invalidTypeError = null;
      int state = 0;
      if (strand.resumeIndex > 0) {
         // When this runs with resumeIndex above zero, the topmost entry of strand.frames must be
         // a post frame, or the cast throws.
         RedirectClient_postFrame frame = (RedirectClient_postFrame) strand.frames[--strand.resumeIndex];
         path = frame._2;
         pathSet = frame._syn0;
         message = frame._3;
         messageSet = frame._syn1;
         redirectResult = frame._4;
         self = frame._5;
         pathArg = frame._6;
         request = frame._7;
         messageArg = frame._8;
         method = frame._9;
         methodName = frame._10;
         redirectCallResult = frame._11;
         isResponse = frame._12 ? 1 : 0;
         typeCheckTarget = frame._13;
         response = frame._14;
         unusedTemp = frame._15;
         invalidTypeError = frame._16;
         state = frame.state;
      }
      Object result = null;
      suspend: {
         toState16: {
            toState5: {
               toState4: {
                  toState11: {
                     toState10: {
                        toState9: {
                           toState8: {
                              toState3: {
                                 toState2: {
                                    // Entry points match get: 0 and 1 reach the redirect call, 2
                                    // and 3 the Response test, 8 and 9 the error call, and the
                                    // rest the final return.
                                    switch (state) {
                                       case 0: {
                                          self = this;
                                          pathArg = path;
                                          messageArg = message;
                                          request = (ObjectValue) TypeChecker.checkCast(messageArg, ___init.$type$Request);
                                          // The cast target is a finite type holding only the
                                          // literal "POST", under its own anonymous type name.
                                          methodName = "POST";
                                          Set methodSet = new LinkedHashSet<>();
                                          methodSet.add("POST");
                                          method = TypeChecker.checkCast(methodName, new BFiniteType("$anonType$45", methodSet));
                                          int mark = 0;
                                          break;
                                       }
                                       case 1:
                                          break;
                                       case 2:
                                          break toState2;
                                       case 3:
                                          break toState3;
                                       case 4:
                                          break toState4;
                                       case 5:
                                          break toState5;
                                       case 6: {
                                          int mark = 6;
                                       }
                                       case 7: {
                                          int mark = 7;
                                          int nextMark = 14;
                                          int laterMark = 15;
                                          break toState16;
                                       }
                                       case 8:
                                          break toState8;
                                       case 9:
                                          break toState9;
                                       case 10:
                                          break toState10;
                                       case 11:
                                          break toState11;
                                       case 12: {
                                          int mark = 12;
                                       }
                                       case 13: {
                                          int mark = 13;
                                          int nextMark = 14;
                                          int laterMark = 15;
                                          break toState16;
                                       }
                                       case 14: {
                                          int mark = 14;
                                          int nextMark = 15;
                                          break toState16;
                                       }
                                       case 15: {
                                          int mark = 15;
                                          break toState16;
                                       }
                                       case 16:
                                          break toState16;
                                       case 17: {
                                          int mark = 17;
                                          return result;
                                       }
                                       default:
                                          break suspend;
                                    }
                                    // Recording state 1 first ties a yield inside this call to a
                                    // later re-entry of the same call.
                                    state = 1;
                                    redirectCallResult = redirect_client.performRedirectIfEligible(strand, self, true, pathArg, true, request, true, method, true);
                                    if (strand.isYielded()) {
                                       break suspend;
                                    }
                                    redirectResult = redirectCallResult;
                                    typeCheckTarget = redirectResult;
                                    // The POST outcome follows the same rule as GET: a Response
                                    // object is returned as it is and anything else leads to the
                                    // invalid-type error.
                                    isResponse = TypeChecker.checkIsType(typeCheckTarget, ___init.$type$Response) ? 1 : 0;
                                 }
                                 int mark = 2;
                              }
                              int mark = 3;
                              if (isResponse > 0) {
                                 result = (ObjectValue) redirectResult;
                                 break toState4;
                              }
                           }
                           int mark = 8;
                        }
                        // State 9 is recorded before the error call for the same resume reason as
                        // state 1.
                        state = 9;
                        invalidTypeError = http_commons.getInvalidTypeError(strand);
                        if (strand.isYielded()) {
                           break suspend;
                        }
                        result = invalidTypeError;
                     }
                     int mark = 10;
                  }
                  int mark = 11;
                  break toState16;
               }
               int mark = 4;
            }
            int mark = 5;
         }
         int mark = 16;
         int nextMark = 17;
         return result;
      }
      // The slot numbers written here must match the restore block of this method exactly, so a
      // change to one needs the same change to the other.
      RedirectClient_postFrame frame = new RedirectClient_postFrame();
      frame._2 = path;
      frame._syn0 = pathSet;
      frame._3 = message;
      frame._syn1 = messageSet;
      frame._4 = redirectResult;
      frame._5 = self;
      frame._6 = pathArg;
      frame._7 = request;
      frame._8 = messageArg;
      frame._9 = method;
      frame._10 = methodName;
      frame._11 = redirectCallResult;
      frame._12 = isResponse != 0;
      frame._13 = typeCheckTarget;
      frame._14 = response;
      frame._15 = unusedTemp;
      frame._16 = invalidTypeError;
      frame.state = state;
      strand.frames[strand.resumeIndex++] = frame;
      return result;
   }
   /**
    * Redirect flow for HEAD. Like get, delete and options it sets the message to nil when none is
    * supplied, which is why its frame carries defaultMessage and nilValue in slots _4 and _5.
    */
   public Object head(Strand strand, String path, boolean pathSet, Object message, boolean messageSet) {
      strand.updateChannelDetails(new ChannelDetails[0]);
      if (strand.cancel) {
         throw BallerinaErrors.createCancelledFutureError();
      }
      Object defaultMessage = null;
      Object nilValue = null;
      Object redirectResult = null;
      ObjectValue self = null;
      String pathArg = null;
      ObjectValue request = null;
      Object messageArg = null;
      Object method = null;
      String methodName = null;
      Object redirectCallResult = null;
      int isResponse = 0;
      Object typeCheckTarget = null;
      ObjectValue response = null;
      Object unusedTemp = null;
      Object invalidTypeError = null;
      int state = 0;
      if (strand.resumeIndex > 0) {
         // A head frame has the same slot layout as a get frame but a different class, so the cast
         // still ties the resume to head.
         RedirectClient_headFrame frame = (RedirectClient_headFrame) strand.frames[--strand.resumeIndex];
         path = frame._2;
         pathSet = frame._syn0;
         message = frame._3;
         messageSet = frame._syn1;
         defaultMessage = frame._4;
         nilValue = frame._5;
         redirectResult = frame._6;
         self = frame._7;
         pathArg = frame._8;
         request = frame._9;
         messageArg = frame._10;
         method = frame._11;
         methodName = frame._12;
         redirectCallResult = frame._13;
         isResponse = frame._14 ? 1 : 0;
         typeCheckTarget = frame._15;
         response = frame._16;
         unusedTemp = frame._17;
         invalidTypeError = frame._18;
         state = frame.state;
      }
      Object result = null;
      // nilValue and defaultMessage are both null after this chain, which exists only to pass nil
      // on to message.
      if (!messageSet) {
         nilValue = null;
         defaultMessage = nilValue;
         message = defaultMessage;
      }
      suspend: {
         toState16: {
            toState5: {
               toState4: {
                  toState11: {
                     toState10: {
                        toState9: {
                           toState8: {
                              toState3: {
                                 toState2: {
                                    switch (state) {
                                       case 0: {
                                          self = this;
                                          pathArg = path;
                                          messageArg = message;
                                          request = (ObjectValue) TypeChecker.checkCast(messageArg, ___init.$type$Request);
                                          methodName = "HEAD";
                                          Set methodSet = new LinkedHashSet<>();
                                          methodSet.add("HEAD");
                                          // The finite type here holds only "HEAD", under its own
                                          // anonymous type name.
                                          method = TypeChecker.checkCast(methodName, new BFiniteType("$anonType$50", methodSet));
                                          int mark = 0;
                                          break;
                                       }
                                       case 1:
                                          break;
                                       case 2:
                                          break toState2;
                                       case 3:
                                          break toState3;
                                       case 4:
                                          break toState4;
                                       case 5:
                                          break toState5;
                                       case 6: {
                                          int mark = 6;
                                       }
                                       case 7: {
                                          int mark = 7;
                                          int nextMark = 14;
                                          int laterMark = 15;
                                          break toState16;
                                       }
                                       case 8:
                                          break toState8;
                                       case 9:
                                          break toState9;
                                       case 10:
                                          break toState10;
                                       case 11:
                                          break toState11;
                                       case 12: {
                                          int mark = 12;
                                       }
                                       case 13: {
                                          int mark = 13;
                                          int nextMark = 14;
                                          int laterMark = 15;
                                          break toState16;
                                       }
                                       case 14: {
                                          int mark = 14;
                                          int nextMark = 15;
                                          break toState16;
                                       }
                                       case 15: {
                                          int mark = 15;
                                          break toState16;
                                       }
                                       case 16:
                                          break toState16;
                                       case 17: {
                                          int mark = 17;
                                          return result;
                                       }
                                       default:
                                          break suspend;
                                    }
                                    // State 1 is saved if the redirect call for HEAD yields, so
                                    // the resume repeats that call.
                                    state = 1;
                                    redirectCallResult = redirect_client.performRedirectIfEligible(strand, self, true, pathArg, true, request, true, method, true);
                                    if (strand.isYielded()) {
                                       break suspend;
                                    }
                                    redirectResult = redirectCallResult;
                                    typeCheckTarget = redirectResult;
                                    isResponse = TypeChecker.checkIsType(typeCheckTarget, ___init.$type$Response) ? 1 : 0;
                                 }
                                 int mark = 2;
                              }
                              int mark = 3;
                              // A Response from the HEAD redirect path is returned as it is; every
                              // other outcome goes on to the error call.
                              if (isResponse > 0) {
                                 result = (ObjectValue) redirectResult;
                                 break toState4;
                              }
                           }
                           int mark = 8;
                        }
                        // Recording 9 before the call lets a yield inside getInvalidTypeError
                        // resume here.
                        state = 9;
                        invalidTypeError = http_commons.getInvalidTypeError(strand);
                        if (strand.isYielded()) {
                           break suspend;
                        }
                        result = invalidTypeError;
                     }
                     int mark = 10;
                  }
                  int mark = 11;
                  break toState16;
               }
               int mark = 4;
            }
            int mark = 5;
         }
         int mark = 16;
         int nextMark = 17;
         return result;
      }
      // The head frame is saved with the same slot numbers the restore block reads.
      RedirectClient_headFrame frame = new RedirectClient_headFrame();
      frame._2 = path;
      frame._syn0 = pathSet;
      frame._3 = message;
      frame._syn1 = messageSet;
      frame._4 = defaultMessage;
      frame._5 = nilValue;
      frame._6 = redirectResult;
      frame._7 = self;
      frame._8 = pathArg;
      frame._9 = request;
      frame._10 = messageArg;
      frame._11 = method;
      frame._12 = methodName;
      frame._13 = redirectCallResult;
      frame._14 = isResponse != 0;
      frame._15 = typeCheckTarget;
      frame._16 = response;
      frame._17 = unusedTemp;
      frame._18 = invalidTypeError;
      frame.state = state;
      strand.frames[strand.resumeIndex++] = frame;
      return result;
   }
   /**
    * Redirect flow for PUT, shaped like post: no nil default for the message, and the shorter
    * frame layout without default slots.
    */
   public Object put(Strand strand, String path, boolean pathSet, Object message, boolean messageSet) {
      strand.updateChannelDetails(new ChannelDetails[0]);
      if (strand.cancel) {
         throw BallerinaErrors.createCancelledFutureError();
      }
      Object redirectResult = null;
      ObjectValue self = null;
      String pathArg = null;
      ObjectValue request = null;
      Object messageArg = null;
      Object method = null;
      String methodName = null;
      Object redirectCallResult = null;
      int isResponse = 0;
      Object typeCheckTarget = null;
      ObjectValue response = null;
      Object unusedTemp = null;
      Object invalidTypeError = null;
      int state = 0;
      if (strand.resumeIndex > 0) {
         // The topmost saved frame must be a put frame when this method resumes.
         RedirectClient_putFrame frame = (RedirectClient_putFrame) strand.frames[--strand.resumeIndex];
         path = frame._2;
         pathSet = frame._syn0;
         message = frame._3;
         messageSet = frame._syn1;
         redirectResult = frame._4;
         self = frame._5;
         pathArg = frame._6;
         request = frame._7;
         messageArg = frame._8;
         method = frame._9;
         methodName = frame._10;
         redirectCallResult = frame._11;
         isResponse = frame._12 ? 1 : 0;
         typeCheckTarget = frame._13;
         response = frame._14;
         unusedTemp = frame._15;
         invalidTypeError = frame._16;
         state = frame.state;
      }
      Object result = null;
      suspend: {
         toState16: {
            toState5: {
               toState4: {
                  toState11: {
                     toState10: {
                        toState9: {
                           toState8: {
                              toState3: {
                                 toState2: {
                                    // Cases route exactly as in get and post; only 0, 1 and 9 are
                                    // ever stored by this method.
                                    switch (state) {
                                       case 0: {
                                          self = this;
                                          pathArg = path;
                                          messageArg = message;
                                          request = (ObjectValue) TypeChecker.checkCast(messageArg, ___init.$type$Request);
                                          methodName = "PUT";
                                          Set methodSet = new LinkedHashSet<>();
                                          methodSet.add("PUT");
                                          // The finite type here holds only "PUT".
                                          method = TypeChecker.checkCast(methodName, new BFiniteType("$anonType$48", methodSet));
                                          int mark = 0;
                                          break;
                                       }
                                       case 1:
                                          break;
                                       case 2:
                                          break toState2;
                                       case 3:
                                          break toState3;
                                       case 4:
                                          break toState4;
                                       case 5:
                                          break toState5;
                                       case 6: {
                                          int mark = 6;
                                       }
                                       case 7: {
                                          int mark = 7;
                                          int nextMark = 14;
                                          int laterMark = 15;
                                          break toState16;
                                       }
                                       case 8:
                                          break toState8;
                                       case 9:
                                          break toState9;
                                       case 10:
                                          break toState10;
                                       case 11:
                                          break toState11;
                                       case 12: {
                                          int mark = 12;
                                       }
                                       case 13: {
                                          int mark = 13;
                                          int nextMark = 14;
                                          int laterMark = 15;
                                          break toState16;
                                       }
                                       case 14: {
                                          int mark = 14;
                                          int nextMark = 15;
                                          break toState16;
                                       }
                                       case 15: {
                                          int mark = 15;
                                          break toState16;
                                       }
                                       case 16:
                                          break toState16;
                                       case 17: {
                                          int mark = 17;
                                          return result;
                                       }
                                       default:
                                          break suspend;
                                    }
                                    // The PUT request goes through the redirect call with this
                                    // object, not httpClient, as the client argument.
                                    state = 1;
                                    redirectCallResult = redirect_client.performRedirectIfEligible(strand, self, true, pathArg, true, request, true, method, true);
                                    if (strand.isYielded()) {
                                       break suspend;
                                    }
                                    redirectResult = redirectCallResult;
                                    typeCheckTarget = redirectResult;
                                    isResponse = TypeChecker.checkIsType(typeCheckTarget, ___init.$type$Response) ? 1 : 0;
                                 }
                                 int mark = 2;
                              }
                              int mark = 3;
                              // A Response result skips the error branch through toState4.
                              if (isResponse > 0) {
                                 result = (ObjectValue) redirectResult;
                                 break toState4;
                              }
                           }
                           int mark = 8;
                        }
                        // State 9 is recorded before the error call so a yield resumes at the same
                        // call.
                        state = 9;
                        invalidTypeError = http_commons.getInvalidTypeError(strand);
                        if (strand.isYielded()) {
                           break suspend;
                        }
                        result = invalidTypeError;
                     }
                     int mark = 10;
                  }
                  int mark = 11;
                  break toState16;
               }
               int mark = 4;
            }
            int mark = 5;
         }
         int mark = 16;
         int nextMark = 17;
         return result;
      }
      // The put frame slots mirror the restore block above.
      RedirectClient_putFrame frame = new RedirectClient_putFrame();
      frame._2 = path;
      frame._syn0 = pathSet;
      frame._3 = message;
      frame._syn1 = messageSet;
      frame._4 = redirectResult;
      frame._5 = self;
      frame._6 = pathArg;
      frame._7 = request;
      frame._8 = messageArg;
      frame._9 = method;
      frame._10 = methodName;
      frame._11 = redirectCallResult;
      frame._12 = isResponse != 0;
      frame._13 = typeCheckTarget;
      frame._14 = response;
      frame._15 = unusedTemp;
      frame._16 = invalidTypeError;
      frame.state = state;
      strand.frames[strand.resumeIndex++] = frame;
      return result;
   }
   /**
    * Hands the path and an already typed request straight to httpClient.forward, with no redirect
    * handling, and returns whatever that call returns. The request parameter is an ObjectValue, so
    * no Request cast is needed here.
    */
   public Object forward(Strand strand, String path, boolean pathSet, ObjectValue request, boolean requestSet) {
      // The try covers the whole body, so an exception from any step reaches the catch, including
      // the cancellation check that runs before observation has started.
      try {
         strand.updateChannelDetails(new ChannelDetails[0]);
         if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
         }
         ObjectValue client = null;
         ObjectValue self = null;
         String fieldName = null;
         String pathArg = null;
         ObjectValue requestArg = null;
         Object callResult = null;
         int state = 0;
         if (strand.resumeIndex > 0) {
            RedirectClient_forwardFrame frame = (RedirectClient_forwardFrame) strand.frames[--strand.resumeIndex];
            path = frame._2;
            pathSet = frame._syn0;
            request = frame._3;
            requestSet = frame._syn1;
            client = frame._4;
            self = frame._5;
            fieldName = frame._6;
            pathArg = frame._7;
            requestArg = frame._8;
            callResult = frame._9;
            state = frame.state;
         }
         Object result = null;
         // A flat switch with fall-through takes the place of labelled blocks: case 0 sets up,
         // drops into case 1 for the call, then into cases 2 and 3 for the return.
         switch (state) {
            case 0: {
               // Observation starts only on a fresh call. A resume enters at case 1 and keeps the
               // observation opened on the first pass, because the save path below does not stop
               // it.
               ObserveUtils.startCallableObservation(strand, "ballerina/http/RedirectClient", "forward");
               self = this;
               fieldName = "httpClient";
               // The wrapped client is read by name through get(String) and cast to ObjectValue.
               client = (ObjectValue) self.get(fieldName);
               pathArg = path;
               requestArg = request;
               int mark = 0;
            }
            case 1: {
               // 1 is the only state this method stores, so a resumed forward always repeats the
               // httpClient call.
               state = 1;
               // Arguments go as value-and-flag pairs, in the order the receiving object's call
               // method unpacks them.
               Object[] args = new Object[]{pathArg, true, requestArg, true};
               // ObjectValue.call dispatches on the method name, the same way this class's own
               // call method does.
               callResult = client.call(strand, "forward", args);
               if (strand.isYielded()) {
                  // The plain break leaves the switch and goes to the frame save, with observation
                  // still open.
                  break;
               }
               result = callResult;
            }
            case 2: {
               int mark = 2;
            }
            case 3: {
               int mark = 3;
               int nextMark = 6;
               int laterMark = 7;
               // A completed call stops the observation and returns the delegate's result
               // unchanged.
               ObserveUtils.stopObservation(strand);
               return result;
            }
            // States 4 to 7 are never stored by this method; if reached, they stop observation and
            // return null.
            case 4: {
               int mark = 4;
            }
            case 5: {
               int mark = 5;
               int nextMark = 6;
               int laterMark = 7;
               ObserveUtils.stopObservation(strand);
               return result;
            }
            case 6: {
               int mark = 6;
               int nextMark = 7;
               ObserveUtils.stopObservation(strand);
               return result;
            }
            case 7: {
               int mark = 7;
               ObserveUtils.stopObservation(strand);
               return result;
            }
            default:
               break;
         }
         // The forward frame stores the arguments, the resolved client and state 1, enough to
         // repeat the call on resume.
         RedirectClient_forwardFrame frame = new RedirectClient_forwardFrame();
         frame._2 = path;
         frame._syn0 = pathSet;
         frame._3 = request;
         frame._syn1 = requestSet;
         frame._4 = client;
         frame._5 = self;
         frame._6 = fieldName;
         frame._7 = pathArg;
         frame._8 = requestArg;
         frame._9 = callResult;
         frame.state = state;
         strand.frames[strand.resumeIndex++] = frame;
         return result;
      } catch (Throwable e) {
         ObserveUtils.stopObservation(strand);
         throw e;
      }
   }
   /**
    * Runs a request with a verb chosen by the caller. The verb is turned into an HTTP operation;
    * when that equals "NONE", the request goes unchanged to httpClient.execute, and otherwise the
    * verb is converted again and the request goes through performRedirectIfEligible, with the same
    * Response-or-invalid-type-error rule as the single-verb methods. Observation brackets every
    * path.
    */
   public Object execute(Strand strand, String httpVerb, boolean httpVerbSet, String path, boolean pathSet, Object message, boolean messageSet) {
      try {
         strand.updateChannelDetails(new ChannelDetails[0]);
         if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
         }
         // Two groups of locals, client* for the direct branch and redirect* for the redirect
         // branch, keep each branch's arguments in their own frame slots.
         ObjectValue request = null;
         ObjectValue castRequest = null;
         Object messageArg = null;
         Object noneValue = null;
         String noneLiteral = null;
         String verbArg = null;
         Object operation = null;
         int isNoneOperation = 0;
         ObjectValue client = null;
         ObjectValue self = null;
         String fieldName = null;
         String clientVerb = null;
         String clientPath = null;
         ObjectValue clientRequest = null;
         Object clientResult = null;
         Object redirectResult = null;
         ObjectValue redirectSelf = null;
         String redirectPath = null;
         ObjectValue redirectRequest = null;
         String redirectVerb = null;
         Object redirectOperation = null;
         Object redirectCallResult = null;
         int isResponse = 0;
         Object typeCheckTarget = null;
         ObjectValue response = null;
         Object unusedTemp = null;
         Object invalidTypeError = null;
         // The states this method stores are 1, 11, 15, 21 and 5, one for each call that may
         // yield, each recorded just before its call.
         int state = 0;
         if (strand.resumeIndex > 0) {
            // The topmost saved frame must be an execute frame; it is the largest in the class,
            // with slots _2 to _31.
            RedirectClient_executeFrame frame = (RedirectClient_executeFrame) strand.frames[--strand.resumeIndex];
            httpVerb = frame._2;
            httpVerbSet = frame._syn0;
            path = frame._3;
            pathSet = frame._syn1;
            message = frame._4;
            messageSet = frame._syn2;
            request = frame._5;
            castRequest = frame._6;
            messageArg = frame._7;
            noneValue = frame._8;
            noneLiteral = frame._9;
            verbArg = frame._10;
            operation = frame._11;
            isNoneOperation = frame._12 ? 1 : 0;
            client = frame._13;
            self = frame._14;
            fieldName = frame._15;
            clientVerb = frame._16;
            clientPath = frame._17;
            clientRequest = frame._18;
            clientResult = frame._19;
            redirectResult = frame._20;
            redirectSelf = frame._21;
            redirectPath = frame._22;
            redirectRequest = frame._23;
            redirectVerb = frame._24;
            redirectOperation = frame._25;
            redirectCallResult = frame._26;
            isResponse = frame._27 ? 1 : 0;
            typeCheckTarget = frame._28;
            response = frame._29;
            unusedTemp = frame._30;
            invalidTypeError = frame._31;
            state = frame.state;
         }
         // As in the other methods, result is not restored, so any path that skips the step that
         // sets it returns null.
         Object result = null;
         // The labelled blocks let both branches share one switch: the direct branch breaks to
         // toState4, which encloses all the redirect blocks, and a successful redirect breaks to
         // toState16, which skips the error call.
         suspend: {
            toState7: {
               toState6: {
                  toState5: {
                     toState4: {
                        toState17: {
                           toState16: {
                              toState23: {
                                 toState22: {
                                    toState21: {
                                       toState20: {
                                          toState13: {
                                             toState12: {
                                                toState15: {
                                                   toState14: {
                                                      toState11: {
                                                         toState10: {
                                                            toState3: {
                                                               toState2: {
                                                                  toState1: {
                                                                     switch (state) {
                                                                        case 0: {
                                                                           // Observation begins only at state 0; a resumed
                                                                           // execute enters past this point with the
                                                                           // observation opened on the first pass.
                                                                           ObserveUtils.startCallableObservation(strand, "ballerina/http/RedirectClient", "execute");
                                                                           messageArg = message;
                                                                           // The message is cast to Request once here and
                                                                           // shared by both branches.
                                                                           castRequest = (ObjectValue) TypeChecker.checkCast(messageArg, ___init.$type$Request);
                                                                           request = castRequest;
                                                                           // "NONE" is the operation value that, compared with
                                                                           // the extracted operation, selects the direct
                                                                           // branch.
                                                                           noneLiteral = "NONE";
                                                                           noneValue = noneLiteral;
                                                                           verbArg = httpVerb;
                                                                           int mark = 0;
                                                                           // Breaking toState1 leaves the switch and lands at
                                                                           // the first extractHttpOperation call.
                                                                           break toState1;
                                                                        }
                                                                        case 1:
                                                                           break toState1;
                                                                        case 2:
                                                                           break toState2;
                                                                        case 3:
                                                                           break toState3;
                                                                        // State 4 enters at the direct httpClient.execute
                                                                        // call; states 2 and 3 enter at the "NONE" test with
                                                                        // the restored flag.
                                                                        case 4:
                                                                           break toState4;
                                                                        case 5:
                                                                           break toState5;
                                                                        case 6:
                                                                           break toState6;
                                                                        case 7:
                                                                           break toState7;
                                                                        // States 8, 9, 18, 19 and 24 to 29 are never stored
                                                                        // by this method; they leave the switch through a
                                                                        // plain break and end at the observation stop just
                                                                        // after it.
                                                                        case 8: {
                                                                           int mark = 8;
                                                                           int nextMark = 9;
                                                                           int laterMark = 28;
                                                                           break;
                                                                        }
                                                                        case 9: {
                                                                           int mark = 9;
                                                                           int nextMark = 28;
                                                                           break;
                                                                        }
                                                                        // State 10 enters at the second extractHttpOperation
                                                                        // call, 14 at the redirect call, 12 at the Response
                                                                        // test, and 13 and 20 at the getInvalidTypeError
                                                                        // call.
                                                                        case 10:
                                                                           break toState10;
                                                                        case 11:
                                                                           break toState11;
                                                                        case 12:
                                                                           break toState12;
                                                                        case 13:
                                                                           break toState13;
                                                                        case 14:
                                                                           break toState14;
                                                                        case 15:
                                                                           break toState15;
                                                                        case 16:
                                                                           break toState16;
                                                                        case 17:
                                                                           break toState17;
                                                                        case 18: {
                                                                           int mark = 18;
                                                                        }
                                                                        case 19: {
                                                                           int mark = 19;
                                                                           int nextMark = 26;
                                                                           int laterMark = 27;
                                                                           int lastMark = 28;
                                                                           break;
                                                                        }
                                                                        case 20:
                                                                           break toState20;
                                                                        case 21:
                                                                           break toState21;
                                                                        case 22:
                                                                           break toState22;
                                                                        case 23:
                                                                           break toState23;
                                                                        case 24: {
                                                                           int mark = 24;
                                                                        }
                                                                        case 25: {
                                                                           int mark = 25;
                                                                           int nextMark = 26;
                                                                           int laterMark = 27;
                                                                           int lastMark = 28;
                                                                           break;
                                                                        }
                                                                        case 26: {
                                                                           int mark = 26;
                                                                           int nextMark = 27;
                                                                           int laterMark = 28;
                                                                           break;
                                                                        }
                                                                        case 27: {
                                                                           int mark = 27;
                                                                           int nextMark = 28;
                                                                           break;
                                                                        }
                                                                        case 28: {
                                                                           int mark = 28;
                                                                           break;
                                                                        }
                                                                        case 29:
                                                                           break;
                                                                        // States 30 and 31 stop observation and return
                                                                        // directly from inside the switch.
                                                                        case 30: {
                                                                           int mark = 30;
                                                                           int nextMark = 31;
                                                                           ObserveUtils.stopObservation(strand);
                                                                           return result;
                                                                        }
                                                                        case 31: {
                                                                           int mark = 31;
                                                                           ObserveUtils.stopObservation(strand);
                                                                           return result;
                                                                        }
                                                                        default:
                                                                           break suspend;
                                                                     }
                                                                     // Only states that break out of the switch itself
                                                                     // reach this point; they stop observation and return
                                                                     // null.
                                                                     int mark = 29;
                                                                     int nextMark = 30;
                                                                     int laterMark = 31;
                                                                     ObserveUtils.stopObservation(strand);
                                                                     return result;
                                                                  }
                                                                  // Converts the caller's verb string into an
                                                                  // operation value, with the string flagged as
                                                                  // supplied; state 1 is recorded first so that a
                                                                  // yield here resumes at this call without starting
                                                                  // observation again.
                                                                  state = 1;
                                                                  operation = http_commons.extractHttpOperation(strand, verbArg, true);
                                                                  if (strand.isYielded()) {
                                                                     break suspend;
                                                                  }
                                                                  // TypeChecker.isEqual compares by value, so any
                                                                  // operation equal to "NONE" selects the direct
                                                                  // branch.
                                                                  isNoneOperation = TypeChecker.isEqual(noneValue, operation) ? 1 : 0;
                                                               }
                                                               int mark = 2;
                                                            }
                                                            int mark = 3;
                                                            // Without an HTTP operation the call goes straight to the wrapped client.
                                                            if (isNoneOperation > 0) {
                                                               // The direct branch reads httpClient now and copies
                                                               // the verb, path and request into its own locals
                                                               // before jumping past all redirect code.
                                                               self = this;
                                                               fieldName = "httpClient";
                                                               client = (ObjectValue) self.get(fieldName);
                                                               clientVerb = httpVerb;
                                                               clientPath = path;
                                                               clientRequest = request;
                                                               break toState4;
                                                            }
                                                            // The redirect branch keeps its own copies, saved
                                                            // and restored apart from the direct branch's
                                                            // copies.
                                                            redirectSelf = this;
                                                            redirectPath = path;
                                                            redirectRequest = request;
                                                            redirectVerb = httpVerb;
                                                         }
                                                         int mark = 10;
                                                      }
                                                      // The verb is converted a second time, into
                                                      // redirectOperation, and that value is the operation
                                                      // handed to performRedirectIfEligible.
                                                      state = 11;
                                                      redirectOperation = http_commons.extractHttpOperation(strand, redirectVerb, true);
                                                      if (strand.isYielded()) {
                                                         break suspend;
                                                      }
                                                   }
                                                   int mark = 14;
                                                }
                                                // The redirect call gets this object, the path, the
                                                // cast request and the operation, each flagged as
                                                // supplied.
                                                state = 15;
                                                redirectCallResult = redirect_client.performRedirectIfEligible(strand, redirectSelf, true, redirectPath, true, redirectRequest, true, redirectOperation, true);
                                                if (strand.isYielded()) {
                                                   break suspend;
                                                }
                                                redirectResult = redirectCallResult;
                                                typeCheckTarget = redirectResult;
                                                // The same Response test as in the single-verb
                                                // methods decides between returning the outcome and
                                                // building the error.
                                                isResponse = TypeChecker.checkIsType(typeCheckTarget, ___init.$type$Response) ? 1 : 0;
                                             }
                                             int mark = 12;
                                          }
                                          int mark = 13;
                                          // A Response returns through toState16 and the
                                          // observation stop that follows it.
                                          if (isResponse > 0) {
                                             result = (ObjectValue) redirectResult;
                                             break toState16;
                                          }
                                       }
                                       int mark = 20;
                                    }
                                    // Any non-Response redirect outcome, including an error, is
                                    // replaced by the invalid-type error.
                                    state = 21;
                                    invalidTypeError = http_commons.getInvalidTypeError(strand);
                                    if (strand.isYielded()) {
                                       break suspend;
                                    }
                                    result = invalidTypeError;
                                 }
                                 int mark = 22;
                              }
                              int mark = 23;
                              int nextMark = 30;
                              int laterMark = 31;
                              // Exit for the error branch; observation is stopped before the error
                              // is returned.
                              ObserveUtils.stopObservation(strand);
                              return result;
                           }
                           int mark = 16;
                        }
                        int mark = 17;
                        int nextMark = 30;
                        int laterMark = 31;
                        // Exit for a successful redirect, reached through toState16.
                        ObserveUtils.stopObservation(strand);
                        return result;
                     }
                     int mark = 4;
                  }
                  // The direct branch passes the original verb string, not the extracted
                  // operation, to httpClient.execute, and returns its result unchanged whatever
                  // its type.
                  state = 5;
                  Object[] args = new Object[]{clientVerb, true, clientPath, true, clientRequest, true};
                  clientResult = client.call(strand, "execute", args);
                  if (strand.isYielded()) {
                     break suspend;
                  }
                  result = clientResult;
               }
               int mark = 6;
            }
            int mark = 7;
            int nextMark = 30;
            int laterMark = 31;
            // Exit for the direct branch once httpClient.execute has returned.
            ObserveUtils.stopObservation(strand);
            return result;
         }
         // Saving every local of both branches lets either one resume with its own arguments
         // intact.
         RedirectClient_executeFrame frame = new RedirectClient_executeFrame();
         frame._2 = httpVerb;
         frame._syn0 = httpVerbSet;
         frame._3 = path;
         frame._syn1 = pathSet;
         frame._4 = message;
         frame._syn2 = messageSet;
         frame._5 = request;
         frame._6 = castRequest;
         frame._7 = messageArg;
         frame._8 = noneValue;
         frame._9 = noneLiteral;
         frame._10 = verbArg;
         frame._11 = operation;
         frame._12 = isNoneOperation != 0;
         frame._13 = client;
         frame._14 = self;
         frame._15 = fieldName;
         frame._16 = clientVerb;
         frame._17 = clientPath;
         frame._18 = clientRequest;
         frame._19 = clientResult;
         frame._20 = redirectResult;
         frame._21 = redirectSelf;
         frame._22 = redirectPath;
         frame._23 = redirectRequest;
         frame._24 = redirectVerb;
         frame._25 = redirectOperation;
         frame._26 = redirectCallResult;
         frame._27 = isResponse != 0;
         frame._28 = typeCheckTarget;
         frame._29 = response;
         frame._30 = unusedTemp;
         frame._31 = invalidTypeError;
         frame.state = state;
         strand.frames[strand.resumeIndex++] = frame;
         return result;
      } catch (Throwable e) {
         ObserveUtils.stopObservation(strand);
         throw e;
      }
   }
   /**
    * PATCH variant of the redirect flow, with the post layout: no default for the message, and a
    * result that is the Response or the invalid-type error.
    */
   public Object patch(Strand strand, String path, boolean pathSet, Object message, boolean messageSet) {
      strand.updateChannelDetails(new ChannelDetails[0]);
      if (strand.cancel) {
         throw BallerinaErrors.createCancelledFutureError();
      }
      Object redirectResult = null;
      ObjectValue self = null;
      String pathArg = null;
      ObjectValue request = null;
      Object messageArg = null;
      Object method = null;
      String methodName = null;
      Object redirectCallResult = null;
      int isResponse = 0;
      Object typeCheckTarget = null;
      ObjectValue response = null;
      Object unusedTemp = null;
      Object invalidTypeError = null;
      int state = 0;
      if (strand.resumeIndex > 0) {
         // The topmost saved frame must be a patch frame when this method resumes.
         RedirectClient_patchFrame frame = (RedirectClient_patchFrame) strand.frames[--strand.resumeIndex];
         path = frame._2;
         pathSet = frame._syn0;
         message = frame._3;
         messageSet = frame._syn1;
         redirectResult = frame._4;
         self = frame._5;
         pathArg = frame._6;
         request = frame._7;
         messageArg = frame._8;
         method = frame._9;
         methodName = frame._10;
         redirectCallResult = frame._11;
         isResponse = frame._12 ? 1 : 0;
         typeCheckTarget = frame._13;
         response = frame._14;
         unusedTemp = frame._15;
         invalidTypeError = frame._16;
         state = frame.state;
      }
      Object result = null;
      suspend: {
         toState16: {
            toState5: {
               toState4: {
                  toState11: {
                     toState10: {
                        toState9: {
                           toState8: {
                              toState3: {
                                 toState2: {
                                    switch (state) {
                                       case 0: {
                                          self = this;
                                          pathArg = path;
                                          messageArg = message;
                                          request = (ObjectValue) TypeChecker.checkCast(messageArg, ___init.$type$Request);
                                          methodName = "PATCH";
                                          Set methodSet = new LinkedHashSet<>();
                                          methodSet.add("PATCH");
                                          // The finite type here holds only "PATCH".
                                          method = TypeChecker.checkCast(methodName, new BFiniteType("$anonType$49", methodSet));
                                          int mark = 0;
                                          break;
                                       }
                                       case 1:
                                          break;
                                       case 2:
                                          break toState2;
                                       case 3:
                                          break toState3;
                                       case 4:
                                          break toState4;
                                       case 5:
                                          break toState5;
                                       case 6: {
                                          int mark = 6;
                                       }
                                       case 7: {
                                          int mark = 7;
                                          int nextMark = 14;
                                          int laterMark = 15;
                                          break toState16;
                                       }
                                       case 8:
                                          break toState8;
                                       case 9:
                                          break toState9;
                                       case 10:
                                          break toState10;
                                       case 11:
                                          break toState11;
                                       case 12: {
                                          int mark = 12;
                                       }
                                       case 13: {
                                          int mark = 13;
                                          int nextMark = 14;
                                          int laterMark = 15;
                                          break toState16;
                                       }
                                       case 14: {
                                          int mark = 14;
                                          int nextMark = 15;
                                          break toState16;
                                       }
                                       case 15: {
                                          int mark = 15;
                                          break toState16;
                                       }
                                       case 16:
                                          break toState16;
                                       case 17: {
                                          int mark = 17;
                                          return result;
                                       }
                                       default:
                                          break suspend;
                                    }
                                    // State 1 recorded before the redirect call lets a yield
                                    // repeat the same call on resume.
                                    state = 1;
                                    redirectCallResult = redirect_client.performRedirectIfEligible(strand, self, true, pathArg, true, request, true, method, true);
                                    if (strand.isYielded()) {
                                       break suspend;
                                    }
                                    redirectResult = redirectCallResult;
                                    typeCheckTarget = redirectResult;
                                    isResponse = TypeChecker.checkIsType(typeCheckTarget, ___init.$type$Response) ? 1 : 0;
                                 }
                                 int mark = 2;
                              }
                              int mark = 3;
                              // A Response skips the error branch; anything else goes on to
                              // getInvalidTypeError.
                              if (isResponse > 0) {
                                 result = (ObjectValue) redirectResult;
                                 break toState4;
                              }
                           }
                           int mark = 8;
                        }
                        // State 9 is recorded before the error call for the same resume reason.
                        state = 9;
                        invalidTypeError = http_commons.getInvalidTypeError(strand);
                        if (strand.isYielded()) {
                           break suspend;
                        }
                        result = invalidTypeError;
                     }
                     int mark = 10;
                  }
                  int mark = 11;
                  break toState16;
               }
               int mark = 4;
            }
            int mark = 5;
         }
         int mark = 16;
         int nextMark = 17;
         return result;
      }
      // The patch frame slots mirror its restore block.
      RedirectClient_patchFrame frame = new RedirectClient_patchFrame();
      frame._2 = path;
      frame._syn0 = pathSet;
      frame._3 = message;
      frame._syn1 = messageSet;
      frame._4 = redirectResult;
      frame._5 = self;
      frame._6 = pathArg;
      frame._7 = request;
      frame._8 = messageArg;
      frame._9 = method;
      frame._10 = methodName;
      frame._11 = redirectCallResult;
      frame._12 = isResponse != 0;
      frame._13 = typeCheckTarget;
      frame._14 = response;
      frame._15 = unusedTemp;
      frame._16 = invalidTypeError;
      frame.state = state;
      strand.frames[strand.resumeIndex++] = frame;
      return result;
   }
   /**
    * DELETE variant with the get layout, including the nil default for the message and the two
    * slots that carry it.
    */
   public Object delete(Strand strand, String path, boolean pathSet, Object message, boolean messageSet) {
      strand.updateChannelDetails(new ChannelDetails[0]);
      if (strand.cancel) {
         throw BallerinaErrors.createCancelledFutureError();
      }
      Object defaultMessage = null;
      Object nilValue = null;
      Object redirectResult = null;
      ObjectValue self = null;
      String pathArg = null;
      ObjectValue request = null;
      Object messageArg = null;
      Object method = null;
      String methodName = null;
      Object redirectCallResult = null;
      int isResponse = 0;
      Object typeCheckTarget = null;
      ObjectValue response = null;
      Object unusedTemp = null;
      Object invalidTypeError = null;
      int state = 0;
      if (strand.resumeIndex > 0) {
         // The topmost saved frame must be a delete frame when this method resumes.
         RedirectClient_deleteFrame frame = (RedirectClient_deleteFrame) strand.frames[--strand.resumeIndex];
         path = frame._2;
         pathSet = frame._syn0;
         message = frame._3;
         messageSet = frame._syn1;
         defaultMessage = frame._4;
         nilValue = frame._5;
         redirectResult = frame._6;
         self = frame._7;
         pathArg = frame._8;
         request = frame._9;
         messageArg = frame._10;
         method = frame._11;
         methodName = frame._12;
         redirectCallResult = frame._13;
         isResponse = frame._14 ? 1 : 0;
         typeCheckTarget = frame._15;
         response = frame._16;
         unusedTemp = frame._17;
         invalidTypeError = frame._18;
         state = frame.state;
      }
      Object result = null;
      // The default runs after any restore, so a resumed call with messageSet false still passes a
      // nil message.
      if (!messageSet) {
         nilValue = null;
         defaultMessage = nilValue;
         message = defaultMessage;
      }
      suspend: {
         toState16: {
            toState5: {
               toState4: {
                  toState11: {
                     toState10: {
                        toState9: {
                           toState8: {
                              toState3: {
                                 toState2: {
                                    switch (state) {
                                       case 0: {
                                          self = this;
                                          pathArg = path;
                                          messageArg = message;
                                          request = (ObjectValue) TypeChecker.checkCast(messageArg, ___init.$type$Request);
                                          methodName = "DELETE";
                                          Set methodSet = new LinkedHashSet<>();
                                          methodSet.add("DELETE");
                                          // The finite type here holds only "DELETE".
                                          method = TypeChecker.checkCast(methodName, new BFiniteType("$anonType$46", methodSet));
                                          int mark = 0;
                                          break;
                                       }
                                       case 1:
                                          break;
                                       case 2:
                                          break toState2;
                                       case 3:
                                          break toState3;
                                       case 4:
                                          break toState4;
                                       case 5:
                                          break toState5;
                                       case 6: {
                                          int mark = 6;
                                       }
                                       case 7: {
                                          int mark = 7;
                                          int nextMark = 14;
                                          int laterMark = 15;
                                          break toState16;
                                       }
                                       case 8:
                                          break toState8;
                                       case 9:
                                          break toState9;
                                       case 10:
                                          break toState10;
                                       case 11:
                                          break toState11;
                                       case 12: {
                                          int mark = 12;
                                       }
                                       case 13: {
                                          int mark = 13;
                                          int nextMark = 14;
                                          int laterMark = 15;
                                          break toState16;
                                       }
                                       case 14: {
                                          int mark = 14;
                                          int nextMark = 15;
                                          break toState16;
                                       }
                                       case 15: {
                                          int mark = 15;
                                          break toState16;
                                       }
                                       case 16:
                                          break toState16;
                                       case 17: {
                                          int mark = 17;
                                          return result;
                                       }
                                       default:
                                          break suspend;
                                    }
                                    // State 1 is the resume point for a yield inside the DELETE
                                    // redirect call.
                                    state = 1;
                                    redirectCallResult = redirect_client.performRedirectIfEligible(strand, self, true, pathArg, true, request, true, method, true);
                                    if (strand.isYielded()) {
                                       break suspend;
                                    }
                                    redirectResult = redirectCallResult;
                                    typeCheckTarget = redirectResult;
                                    isResponse = TypeChecker.checkIsType(typeCheckTarget, ___init.$type$Response) ? 1 : 0;
                                 }
                                 int mark = 2;
                              }
                              int mark = 3;
                              // A Response is returned directly; any other outcome is replaced by
                              // the invalid-type error.
                              if (isResponse > 0) {
                                 result = (ObjectValue) redirectResult;
                                 break toState4;
                              }
                           }
                           int mark = 8;
                        }
                        // State 9 is the resume point for a yield inside getInvalidTypeError.
                        state = 9;
                        invalidTypeError = http_commons.getInvalidTypeError(strand);
                        if (strand.isYielded()) {
                           break suspend;
                        }
                        result = invalidTypeError;
                     }
                     int mark = 10;
                  }
                  int mark = 11;
                  break toState16;
               }
               int mark = 4;
            }
            int mark = 5;
         }
         int mark = 16;
         int nextMark = 17;
         return result;
      }
      // The delete frame keeps the default-message slots at _4 and _5, like get and head.
      RedirectClient_deleteFrame frame = new RedirectClient_deleteFrame();
      frame._2 = path;
      frame._syn0 = pathSet;
      frame._3 = message;
      frame._syn1 = messageSet;
      frame._4 = defaultMessage;
      frame._5 = nilValue;
      frame._6 = redirectResult;
      frame._7 = self;
      frame._8 = pathArg;
      frame._9 = request;
      frame._10 = messageArg;
      frame._11 = method;
      frame._12 = methodName;
      frame._13 = redirectCallResult;
      frame._14 = isResponse != 0;
      frame._15 = typeCheckTarget;
      frame._16 = response;
      frame._17 = unusedTemp;
      frame._18 = invalidTypeError;
      frame.state = state;
      strand.frames[strand.resumeIndex++] = frame;
      return result;
   }
   /**
    * OPTIONS variant with the get layout, including the nil default for the message.
    */
   public Object options(Strand strand, String path, boolean pathSet, Object message, boolean messageSet) {
      strand.updateChannelDetails(new ChannelDetails[0]);
      if (strand.cancel) {
         throw BallerinaErrors.createCancelledFutureError();
      }
      Object defaultMessage = null;
      Object nilValue = null;
      Object redirectResult = null;
      ObjectValue self = null;
      String pathArg = null;
      ObjectValue request = null;
      Object messageArg = null;
      Object method = null;
      String methodName = null;
      Object redirectCallResult = null;
      int isResponse = 0;
      Object typeCheckTarget = null;
      ObjectValue response = null;
      Object unusedTemp = null;
      Object invalidTypeError = null;
      int state = 0;
      if (strand.resumeIndex > 0) {
         // The topmost saved frame must be an options frame when this method resumes.
         RedirectClient_optionsFrame frame = (RedirectClient_optionsFrame) strand.frames[--strand.resumeIndex];
         path = frame._2;
         pathSet = frame._syn0;
         message = frame._3;
         messageSet = frame._syn1;
         defaultMessage = frame._4;
         nilValue = frame._5;
         redirectResult = frame._6;
         self = frame._7;
         pathArg = frame._8;
         request = frame._9;
         messageArg = frame._10;
         method = frame._11;
         methodName = frame._12;
         redirectCallResult = frame._13;
         isResponse = frame._14 ? 1 : 0;
         typeCheckTarget = frame._15;
         response = frame._16;
         unusedTemp = frame._17;
         invalidTypeError = frame._18;
         state = frame.state;
      }
      Object result = null;
      // Same nil default as get, applied after any restore.
      if (!messageSet) {
         nilValue = null;
         defaultMessage = nilValue;
         message = defaultMessage;
      }
      suspend: {
         toState16: {
            toState5: {
               toState4: {
                  toState11: {
                     toState10: {
                        toState9: {
                           toState8: {
                              toState3: {
                                 toState2: {
                                    switch (state) {
                                       case 0: {
                                          self = this;
                                          pathArg = path;
                                          messageArg = message;
                                          request = (ObjectValue) TypeChecker.checkCast(messageArg, ___init.$type$Request);
                                          methodName = "OPTIONS";
                                          Set methodSet = new LinkedHashSet<>();
                                          methodSet.add("OPTIONS");
                                          // The finite type here holds only "OPTIONS".
                                          method = TypeChecker.checkCast(methodName, new BFiniteType("$anonType$47", methodSet));
                                          int mark = 0;
                                          break;
                                       }
                                       case 1:
                                          break;
                                       case 2:
                                          break toState2;
                                       case 3:
                                          break toState3;
                                       case 4:
                                          break toState4;
                                       case 5:
                                          break toState5;
                                       case 6: {
                                          int mark = 6;
                                       }
                                       case 7: {
                                          int mark = 7;
                                          int nextMark = 14;
                                          int laterMark = 15;
                                          break toState16;
                                       }
                                       case 8:
                                          break toState8;
                                       case 9:
                                          break toState9;
                                       case 10:
                                          break toState10;
                                       case 11:
                                          break toState11;
                                       case 12: {
                                          int mark = 12;
                                       }
                                       case 13: {
                                          int mark = 13;
                                          int nextMark = 14;
                                          int laterMark = 15;
                                          break toState16;
                                       }
                                       case 14: {
                                          int mark = 14;
                                          int nextMark = 15;
                                          break toState16;
                                       }
                                       case 15: {
                                          int mark = 15;
                                          break toState16;
                                       }
                                       case 16:
                                          break toState16;
                                       case 17: {
                                          int mark = 17;
                                          return result;
                                       }
                                       default:
                                          break suspend;
                                    }
                                    // State 1 is the resume point for a yield inside the OPTIONS
                                    // redirect call.
                                    state = 1;
                                    redirectCallResult = redirect_client.performRedirectIfEligible(strand, self, true, pathArg, true, request, true, method, true);
                                    if (strand.isYielded()) {
                                       break suspend;
                                    }
                                    redirectResult = redirectCallResult;
                                    typeCheckTarget = redirectResult;
                                    isResponse = TypeChecker.checkIsType(typeCheckTarget, ___init.$type$Response) ? 1 : 0;
                                 }
                                 int mark = 2;
                              }
                              int mark = 3;
                              // A Response is returned directly; anything else leads to the
                              // invalid-type error.
                              if (isResponse > 0) {
                                 result = (ObjectValue) redirectResult;
                                 break toState4;
                              }
                           }
                           int mark = 8;
                        }
                        // State 9 is the resume point for a yield inside getInvalidTypeError.
                        state = 9;
                        invalidTypeError = http_commons.getInvalidTypeError(strand);
                        if (strand.isYielded()) {
                           break suspend;
                        }
                        result = invalidTypeError;
                     }
                     int mark = 10;
                  }
                  int mark = 11;
                  break toState16;
               }
               int mark = 4;
            }
            int mark = 5;
         }
         int mark = 16;
         int nextMark = 17;
         return result;
      }
      // The options frame uses the same slot numbers as its restore block.
      RedirectClient_optionsFrame frame = new RedirectClient_optionsFrame();
      frame._2 = path;
      frame._syn0 = pathSet;
      frame._3 = message;
      frame._syn1 = messageSet;
      frame._4 = defaultMessage;
      frame._5 = nilValue;
      frame._6 = redirectResult;
      frame._7 = self;
      frame._8 = pathArg;
      frame._9 = request;
      frame._10 = messageArg;
      frame._11 = method;
      frame._12 = methodName;
      frame._13 = redirectCallResult;
      frame._14 = isResponse != 0;
      frame._15 = typeCheckTarget;
      frame._16 = response;
      frame._17 = unusedTemp;
      frame._18 = invalidTypeError;
      frame.state = state;
      strand.frames[strand.resumeIndex++] = frame;
      return result;
   }
   /**
    * Hands the verb, path and request to httpClient.submit with no redirect handling and returns
    * that call's result, inside the same observation bracket as forward and execute. Unlike
    * execute, the verb string is passed on without being converted to an operation.
    */
   public Object submit(Strand strand, String httpVerb, boolean httpVerbSet, String path, boolean pathSet, Object message, boolean messageSet) {
      try {
         strand.updateChannelDetails(new ChannelDetails[0]);
         if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
         }
         ObjectValue client = null;
         ObjectValue self = null;
         String fieldName = null;
         String verbArg = null;
         String pathArg = null;
         ObjectValue requestArg = null;
         Object messageArg = null;
         Object callResult = null;
         int state = 0;
         if (strand.resumeIndex > 0) {
            // The topmost saved frame must be a submit frame when this method resumes.
            RedirectClient_submitFrame frame = (RedirectClient_submitFrame) strand.frames[--strand.resumeIndex];
            httpVerb = frame._2;
            httpVerbSet = frame._syn0;
            path = frame._3;
            pathSet = frame._syn1;
            message = frame._4;
            messageSet = frame._syn2;
            client = frame._5;
            self = frame._6;
            fieldName = frame._7;
            verbArg = frame._8;
            pathArg = frame._9;
            requestArg = frame._10;
            messageArg = frame._11;
            callResult = frame._12;
            state = frame.state;
         }
         Object result = null;
         switch (state) {
            case 0: {
               // Observation starts only on a fresh call; a resume enters at case 1 with it still
               // open.
               ObserveUtils.startCallableObservation(strand, "ballerina/http/RedirectClient", "submit");
               self = this;
               fieldName = "httpClient";
               client = (ObjectValue) self.get(fieldName);
               verbArg = httpVerb;
               pathArg = path;
               messageArg = message;
               // The message is cast to Request before the call, so submit passes a typed request
               // the way the verb methods do.
               requestArg = (ObjectValue) TypeChecker.checkCast(messageArg, ___init.$type$Request);
               int mark = 0;
            }
            case 1: {
               // 1 is the only state this method stores, so a resumed submit repeats the
               // httpClient call.
               state = 1;
               // Verb, path and request each go with a true supplied-flag, in the order the
               // receiver's call unpacks them.
               Object[] args = new Object[]{verbArg, true, pathArg, true, requestArg, true};
               callResult = client.call(strand, "submit", args);
               if (strand.isYielded()) {
                  break;
               }
               result = callResult;
            }
            case 2: {
               int mark = 2;
            }
            case 3: {
               int mark = 3;
               int nextMark = 6;
               int laterMark = 7;
               // A completed call stops observation and returns the delegate's result unchanged.
               ObserveUtils.stopObservation(strand);
               return result;
            }
            case 4: {
               int mark = 4;
            }
            case 5: {
               int mark = 5;
               int nextMark = 6;
               int laterMark = 7;
               ObserveUtils.stopObservation(strand);
               return result;
            }
            case 6: {
               int mark = 6;
               int nextMark = 7;
               ObserveUtils.stopObservation(strand);
               return result;
            }
            case 7: {
               int mark = 7;
               ObserveUtils.stopObservation(strand);
               return result;
            }
            default:
               break;
         }
         // The submit frame keeps the original arguments and the resolved client so the call can
         // be repeated.
         RedirectClient_submitFrame frame = new RedirectClient_submitFrame();
         frame._2 = httpVerb;
         frame._syn0 = httpVerbSet;
         frame._3 = path;
         frame._syn1 = pathSet;
         frame._4 = message;
         frame._syn2 = messageSet;
         frame._5 = client;
         frame._6 = self;
         frame._7 = fieldName;
         frame._8 = verbArg;
         frame._9 = pathArg;
         frame._10 = requestArg;
         frame._11 = messageArg;
         frame._12 = callResult;
         frame.state = state;
         strand.frames[strand.resumeIndex++] = frame;
         return result;
      } catch (Throwable e) {
         // Observation is stopped before the original Throwable is rethrown.
         ObserveUtils.stopObservation(strand);
         throw e;
      }
   }
   /**
    * Forwards the future to httpClient.getResponse and returns its result. Unlike forward and
    * submit it starts no observation, so it has no try block.
    */
   public Object getResponse(Strand strand, ObjectValue httpFuture, boolean futureSet) {
      strand.updateChannelDetails(new ChannelDetails[0]);
      if (strand.cancel) {
         throw BallerinaErrors.createCancelledFutureError();
      }
      ObjectValue client = null;
      ObjectValue self = null;
      String fieldName = null;
      ObjectValue futureArg = null;
      Object callResult = null;
      int state = 0;
      if (strand.resumeIndex > 0) {
         // The topmost saved frame must be a getResponse frame when this method resumes.
         RedirectClient_getResponseFrame frame = (RedirectClient_getResponseFrame) strand.frames[--strand.resumeIndex];
         httpFuture = frame._2;
         futureSet = frame._syn0;
         client = frame._3;
         self = frame._4;
         fieldName = frame._5;
         futureArg = frame._6;
         callResult = frame._7;
         state = frame.state;
      }
      Object result = null;
      switch (state) {
         case 0: {
            self = this;
            fieldName = "httpClient";
            // The wrapped client is read through get(String) on the first pass and restored from
            // the frame afterwards.
            client = (ObjectValue) self.get(fieldName);
            futureArg = httpFuture;
            int mark = 0;
         }
         case 1: {
            // 1 is the only state stored, so a resume repeats the httpClient call.
            state = 1;
            Object[] args = new Object[]{futureArg, true};
            callResult = client.call(strand, "getResponse", args);
            if (strand.isYielded()) {
               break;
            }
            result = callResult;
         }
         case 2: {
            int mark = 2;
         }
         case 3: {
            int mark = 3;
            int nextMark = 6;
            int laterMark = 7;
            // The delegate's result is returned unchanged.
            return result;
         }
         case 4: {
            int mark = 4;
         }
         case 5: {
            int mark = 5;
            int nextMark = 6;
            int laterMark = 7;
            return result;
         }
         case 6: {
            int mark = 6;
            int nextMark = 7;
            return result;
         }
         case 7: {
            int mark = 7;
            return result;
         }
         default:
            break;
      }
      RedirectClient_getResponseFrame frame = new RedirectClient_getResponseFrame();
      frame._2 = httpFuture;
      frame._syn0 = futureSet;
      frame._3 = client;
      frame._4 = self;
      frame._5 = fieldName;
      frame._6 = futureArg;
      frame._7 = callResult;
      frame.state = state;
      strand.frames[strand.resumeIndex++] = frame;
      return result;
   }
   /**
    * Asks httpClient whether the given future has a promise and returns that boolean. The frame
    * stores callResult as a boolean rather than an Object.
    */
   public boolean hasPromise(Strand strand, ObjectValue httpFuture, boolean futureSet) {
      strand.updateChannelDetails(new ChannelDetails[0]);
      if (strand.cancel) {
         throw BallerinaErrors.createCancelledFutureError();
      }
      ObjectValue client = null;
      ObjectValue self = null;
      String fieldName = null;
      ObjectValue futureArg = null;
      boolean callResult = false;
      int state = 0;
      if (strand.resumeIndex > 0) {
         // The topmost saved frame must be a hasPromise frame when this method resumes.
         RedirectClient_hasPromiseFrame frame = (RedirectClient_hasPromiseFrame) strand.frames[--strand.resumeIndex];
         httpFuture = frame._2;
         futureSet = frame._syn0;
         client = frame._3;
         self = frame._4;
         fieldName = frame._5;
         futureArg = frame._6;
         callResult = frame._7;
         state = frame.state;
      }
      // result starts as false instead of null, so any path that skips the call returns false.
      boolean result = false;
      switch (state) {
         case 0: {
            self = this;
            fieldName = "httpClient";
            client = (ObjectValue) self.get(fieldName);
            futureArg = httpFuture;
            int mark = 0;
         }
         case 1: {
            state = 1;
            Object[] args = new Object[]{futureArg, true};
            // The delegate's Object result is cast to Boolean and unboxed into callResult before
            // the yield test runs.
            callResult = (Boolean) client.call(strand, "hasPromise", args);
            if (strand.isYielded()) {
               break;
            }
            result = callResult;
         }
         case 2: {
            int mark = 2;
         }
         case 3: {
            int mark = 3;
            int nextMark = 6;
            int laterMark = 7;
            // The boolean from the delegate is returned unchanged.
            return result;
         }
         case 4: {
            int mark = 4;
         }
         case 5: {
            int mark = 5;
            int nextMark = 6;
            int laterMark = 7;
            return result;
         }
         case 6: {
            int mark = 6;
            int nextMark = 7;
            return result;
         }
         case 7: {
            int mark = 7;
            return result;
         }
         default:
            break;
      }
      RedirectClient_hasPromiseFrame frame = new RedirectClient_hasPromiseFrame();
      frame._2 = httpFuture;
      frame._syn0 = futureSet;
      frame._3 = client;
      frame._4 = self;
      frame._5 = fieldName;
      frame._6 = futureArg;
      frame._7 = callResult;
      frame.state = state;
      strand.frames[strand.resumeIndex++] = frame;
      return result;
   }
   /**
    * Forwards the future to httpClient.getNextPromise and returns its result as it is, with the
    * same single-state resume as getResponse.
    */
   public Object getNextPromise(Strand strand, ObjectValue httpFuture, boolean futureSet) {
      strand.updateChannelDetails(new ChannelDetails[0]);
      if (strand.cancel) {
         throw BallerinaErrors.createCancelledFutureError();
      }
      ObjectValue client = null;
      ObjectValue self = null;
      String fieldName = null;
      ObjectValue futureArg = null;
      Object callResult = null;
      int state = 0;
      if (strand.resumeIndex > 0) {
         // The topmost saved frame must be a getNextPromise frame when this method resumes.
         RedirectClient_getNextPromiseFrame frame = (RedirectClient_getNextPromiseFrame) strand.frames[--strand.resumeIndex];
         httpFuture = frame._2;
         futureSet = frame._syn0;
         client = frame._3;
         self = frame._4;
         fieldName = frame._5;
         futureArg = frame._6;
         callResult = frame._7;
         state = frame.state;
      }
      Object result = null;
      switch (state) {
         case 0: {
            self = this;
            fieldName = "httpClient";
            client = (ObjectValue) self.get(fieldName);
            futureArg = httpFuture;
            int mark = 0;
         }
         case 1: {
            // State 1 is recorded before the call so a yield repeats it on resume.
            state = 1;
            Object[] args = new Object[]{futureArg, true};
            callResult = client.call(strand, "getNextPromise", args);
            if (strand.isYielded()) {
               break;
            }
            result = callResult;
         }
         case 2: {
            int mark = 2;
         }
         case 3: {
            int mark = 3;
            int nextMark = 6;
            int laterMark = 7;
            return result;
         }
         case 4: {
            int mark = 4;
         }
         case 5: {
            int mark = 5;
            int nextMark = 6;
            int laterMark = 7;
            return result;
         }
         case 6: {
            int mark = 6;
            int nextMark = 7;
            return result;
         }
         case 7: {
            int mark = 7;
            return result;
         }
         default:
            break;
      }
      RedirectClient_getNextPromiseFrame frame = new RedirectClient_getNextPromiseFrame();
      frame._2 = httpFuture;
      frame._syn0 = futureSet;
      frame._3 = client;
      frame._4 = self;
      frame._5 = fieldName;
      frame._6 = futureArg;
      frame._7 = callResult;
      frame.state = state;
      strand.frames[strand.resumeIndex++] = frame;
      return result;
   }
   /**
    * Forwards the promise to httpClient.getPromisedResponse and returns its result unchanged.
    */
   public Object getPromisedResponse(Strand strand, ObjectValue promise, boolean promiseSet) {
      strand.updateChannelDetails(new ChannelDetails[0]);
      if (strand.cancel) {
         throw BallerinaErrors.createCancelledFutureError();
      }
      ObjectValue client = null;
      ObjectValue self = null;
      String fieldName = null;
      ObjectValue promiseArg = null;
      Object callResult = null;
      int state = 0;
      if (strand.resumeIndex > 0) {
         // The topmost saved frame must be a getPromisedResponse frame when this method resumes.
         RedirectClient_getPromisedResponseFrame frame = (RedirectClient_getPromisedResponseFrame) strand.frames[--strand.resumeIndex];
         promise = frame._2;
         promiseSet = frame._syn0;
         client = frame._3;
         self = frame._4;
         fieldName = frame._5;
         promiseArg = frame._6;
         callResult = frame._7;
         state = frame.state;
      }
      Object result = null;
      switch (state) {
         case 0: {
            self = this;
            fieldName = "httpClient";
            client = (ObjectValue) self.get(fieldName);
            promiseArg = promise;
            int mark = 0;
         }
         case 1: {
            // State 1 is recorded before the call so a yield repeats it on resume.
            state = 1;
            Object[] args = new Object[]{promiseArg, true};
            callResult = client.call(strand, "getPromisedResponse", args);
            if (strand.isYielded()) {
               break;
            }
            result = callResult;
         }
         case 2: {
            int mark = 2;
         }
         case 3: {
            int mark = 3;
            int nextMark = 6;
            int laterMark = 7;
            return result;
         }
         case 4: {
            int mark = 4;
         }
         case 5: {
            int mark = 5;
            int nextMark = 6;
            int laterMark = 7;
            return result;
         }
         case 6: {
            int mark = 6;
            int nextMark = 7;
            return result;
         }
         case 7: {
            int mark = 7;
            return result;
         }
         default:
            break;
      }
      RedirectClient_getPromisedResponseFrame frame = new RedirectClient_getPromisedResponseFrame();
      frame._2 = promise;
      frame._syn0 = promiseSet;
      frame._3 = client;
      frame._4 = self;
      frame._5 = fieldName;
      frame._6 = promiseArg;
      frame._7 = callResult;
      frame.state = state;
      strand.frames[strand.resumeIndex++] = frame;
      return result;
   }
   /**
    * Passes the promise to httpClient.rejectPromise. The delegate's return value is discarded and
    * this method returns nothing, in both the completed and the suspended case.
    */
   public void rejectPromise(Strand strand, ObjectValue promise, boolean promiseSet) {
      strand.updateChannelDetails(new ChannelDetails[0]);
      if (strand.cancel) {
         throw BallerinaErrors.createCancelledFutureError();
      }
      ObjectValue client = null;
      ObjectValue self = null;
      String fieldName = null;
      ObjectValue promiseArg = null;
      Object nilValue = null;
      Object unusedTemp = null;
      int state = 0;
      if (strand.resumeIndex > 0) {
         // The topmost saved frame must be a rejectPromise frame when this method resumes.
         RedirectClient_rejectPromiseFrame frame = (RedirectClient_rejectPromiseFrame) strand.frames[--strand.resumeIndex];
         promise = frame._2;
         promiseSet = frame._syn0;
         client = frame._3;
         self = frame._4;
         fieldName = frame._5;
         promiseArg = frame._6;
         nilValue = frame._7;
         unusedTemp = frame._8;
         state = frame.state;
      }
      Object result = null;
      switch (state) {
         case 0: {
            self = this;
            fieldName = "httpClient";
            client = (ObjectValue) self.get(fieldName);
            promiseArg = promise;
            nilValue = null;
            int mark = 0;
         }
         case 1: {
            // State 1 is recorded before the call, so a resumed rejectPromise repeats the delegate
            // call.
            state = 1;
            Object[] args = new Object[]{promiseArg, true};
            client.call(strand, "rejectPromise", args);
            if (strand.isYielded()) {
               break;
            }
            Object callReturn = null;
         }
         case 2: {
            int mark = 2;
         }
         case 3: {
            int mark = 3;
            int nextMark = 6;
            int laterMark = 7;
            // The completed path returns here with no value.
            return;
         }
         case 4: {
            int mark = 4;
         }
         case 5: {
            int mark = 5;
            int nextMark = 6;
            int laterMark = 7;
            return;
         }
         case 6: {
            int mark = 6;
            int nextMark = 7;
            return;
         }
         case 7: {
            int mark = 7;
            return;
         }
         default:
            break;
      }
      // The suspended path saves the frame and returns without a value, like the completed path.
      RedirectClient_rejectPromiseFrame frame = new RedirectClient_rejectPromiseFrame();
      frame._2 = promise;
      frame._syn0 = promiseSet;
      frame._3 = client;
      frame._4 = self;
      frame._5 = fieldName;
      frame._6 = promiseArg;
      frame._7 = nilValue;
      frame._8 = unusedTemp;
      frame.state = state;
      strand.frames[strand.resumeIndex++] = frame;
   }
   /**
    * Stores the constructor arguments: currentRedirectCount becomes 0, and url, config,
    * redirectConfig and httpClient take the supplied values. The parameters carry the same names
    * as the fields, so the writes go through set, which runs checkFieldUpdate before assigning. It
    * calls nothing that yields, so a fresh call that does not throw finishes without saving a
    * frame.
    */
   public void __init(Strand strand, String url, boolean urlSet, MapValue config, boolean configSet, MapValue redirectConfig, boolean redirectConfigSet, ObjectValue httpClient, boolean httpClientSet) {
      strand.updateChannelDetails(new ChannelDetails[0]);
      if (strand.cancel) {
         throw BallerinaErrors.createCancelledFutureError();
      }
      long redirectCount = 0L;
      ObjectValue countTarget = null;
      String countField = null;
      String urlValue = null;
      ObjectValue urlTarget = null;
      String urlField = null;
      MapValue configValue = null;
      ObjectValue configTarget = null;
      String configField = null;
      MapValue redirectConfigValue = null;
      ObjectValue redirectConfigTarget = null;
      String redirectConfigField = null;
      ObjectValue httpClientValue = null;
      ObjectValue httpClientTarget = null;
      String httpClientField = null;
      Object unusedTemp = null;
      int state = 0;
      if (strand.resumeIndex > 0) {
         // The topmost saved frame must be an __init frame when this method resumes; the restored
         // state then decides whether the five writes run again.
         RedirectClient___initFrame frame = (RedirectClient___initFrame) strand.frames[--strand.resumeIndex];
         url = frame._2;
         urlSet = frame._syn0;
         config = frame._3;
         configSet = frame._syn1;
         redirectConfig = frame._4;
         redirectConfigSet = frame._syn2;
         httpClient = frame._5;
         httpClientSet = frame._syn3;
         redirectCount = frame._6;
         countTarget = frame._7;
         countField = frame._8;
         urlValue = frame._9;
         urlTarget = frame._10;
         urlField = frame._11;
         configValue = frame._12;
         configTarget = frame._13;
         configField = frame._14;
         redirectConfigValue = frame._15;
         redirectConfigTarget = frame._16;
         redirectConfigField = frame._17;
         httpClientValue = frame._18;
         httpClientTarget = frame._19;
         httpClientField = frame._20;
         unusedTemp = frame._21;
         state = frame.state;
      }
      Object result = null;
      switch (state) {
         case 0: {
            ((ObjectValue) this).set("currentRedirectCount", 0L);
            ((ObjectValue) this).set("url", url);
            ((ObjectValue) this).set("config", config);
            ((ObjectValue) this).set("redirectConfig", redirectConfig);
            ((ObjectValue) this).set("httpClient", httpClient);
            Object nilValue = null;
            int mark = 0;
         }
         // Case 0 falls into case 1, whose break ends the switch, so the fresh path runs the five
         // writes and returns normally.
         case 1: {
            int mark = 1;
            int nextMark = 4;
            break;
         }
         // States 2 to 5 also leave the switch without touching the fields.
         case 2: {
            int mark = 2;
         }
         case 3: {
            int mark = 3;
            int nextMark = 4;
            break;
         }
         case 4: {
            int mark = 4;
            break;
         }
         case 5:
            break;
         // Any other state saves the locals as they were restored and returns, the same suspension
         // shape the other methods use.
         default: {
            RedirectClient___initFrame frame = new RedirectClient___initFrame();
            frame._2 = url;
            frame._syn0 = urlSet;
            frame._3 = config;
            frame._syn1 = configSet;
            frame._4 = redirectConfig;
            frame._syn2 = redirectConfigSet;
            frame._5 = httpClient;
            frame._syn3 = httpClientSet;
            frame._6 = redirectCount;
            frame._7 = countTarget;
            frame._8 = countField;
            frame._9 = urlValue;
            frame._10 = urlTarget;
            frame._11 = urlField;
            frame._12 = configValue;
            frame._13 = configTarget;
            frame._14 = configField;
            frame._15 = redirectConfigValue;
            frame._16 = redirectConfigTarget;
            frame._17 = redirectConfigField;
            frame._18 = httpClientValue;
            frame._19 = httpClientTarget;
            frame._20 = httpClientField;
            frame._21 = unusedTemp;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return;
         }
      }
      int mark = 5;
   }
   /**
    * The object type goes to AbstractObjectValue; the fields keep Java defaults, null and 0, until
    * __init runs.
    */
   public RedirectClient(BObjectType type) {
      super(type);
   }
   /**
    * Entry point for calls by name: matches the method name and unpacks args by position, values
    * at even indices and Boolean supplied-flags at odd ones. For example, call(strand, "get",
    * {"/a", true, req, true}) reaches get with path "/a" and a supplied request. The void methods
    * __init and rejectPromise return null, and an unknown name throws BLangRuntimeException with
    * "No such field or method: " followed by the name.
    */
   @Override
   public Object call(Strand strand, String methodName, Object[] args) {
      switch (methodName) {
         case "__init":
            // __init takes eight entries: four values, each followed by its flag.
            __init(strand, (String) args[0], (Boolean) args[1], (MapValue) args[2], (Boolean) args[3], (MapValue) args[4], (Boolean) args[5], (ObjectValue) args[6], (Boolean) args[7]);
            return null;
         case "delete":
            return delete(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
         case "execute":
            return execute(strand, (String) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3], args[4], (Boolean) args[5]);
         case "options":
            return options(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
         case "submit":
            return submit(strand, (String) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3], args[4], (Boolean) args[5]);
         case "forward":
            return forward(strand, (String) args[0], (Boolean) args[1], (ObjectValue) args[2], (Boolean) args[3]);
         case "get":
            // get unboxes its flags with booleanValue(); the other cases rely on auto-unboxing of
            // the Boolean casts, with the same effect.
            return get(strand, (String) args[0], ((Boolean) args[1]).booleanValue(), args[2], ((Boolean) args[3]).booleanValue());
         case "put":
            return put(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
         case "head":
            return head(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
         case "post":
            return post(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
         case "rejectPromise":
            rejectPromise(strand, (ObjectValue) args[0], (Boolean) args[1]);
            return null;
         case "patch":
            return patch(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
         case "getNextPromise":
            return getNextPromise(strand, (ObjectValue) args[0], (Boolean) args[1]);
         case "getPromisedResponse":
            return getPromisedResponse(strand, (ObjectValue) args[0], (Boolean) args[1]);
         case "hasPromise":
            return hasPromise(strand, (ObjectValue) args[0], (Boolean) args[1]);
         case "getResponse":
            return getResponse(strand, (ObjectValue) args[0], (Boolean) args[1]);
         default:
            break;
      }
      throw new BLangRuntimeException(new StringBuilder("No such field or method: ").append(methodName).toString());
   }
   /**
    * Reads a field by name; currentRedirectCount comes back boxed as a Long, and an unknown name
    * throws the same error text as call.
    */
   @Override
   public Object get(String fieldName) {
      switch (fieldName) {
         case "redirectConfig":
            return redirectConfig;
         case "config":
            return config;
         case "url":
            return url;
         case "currentRedirectCount":
            return currentRedirectCount;
         case "httpClient":
            return httpClient;
         default:
            break;
      }
      throw new BLangRuntimeException(new StringBuilder("No such field or method: ").append(fieldName).toString());
   }
   /**
    * checkFieldUpdate runs before the name is matched, so its checks apply even to names that then
    * end in the exception below.
    */
   @Override
   public void set(String fieldName, Object value) {
      checkFieldUpdate(fieldName, value);
      switch (fieldName) {
         case "redirectConfig":
            // The map and object fields take a plain Java cast, so a value of another Java type
            // ends in a ClassCastException.
            redirectConfig = (MapValue) value;
            return;
         case "config":
            config = (MapValue) value;
            return;
         case "url":
            url = (String) value;
            return;
         case "currentRedirectCount":
            // anyToInt turns the incoming value into a long before it is stored.
            currentRedirectCount = TypeChecker.anyToInt(value);
            return;
         case "httpClient":
            httpClient = (ObjectValue) value;
            return;
         default:
            break;
      }
      throw new BLangRuntimeException(new StringBuilder("No such field or method: ").append(fieldName).toString());
   }
}
