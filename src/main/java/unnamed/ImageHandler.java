/*
 * Handles messages by kind: kind 0 sends image requests and results to their loaders, and every
 * other kind falls to Handler's own handleMessage. The callback constructor sets kind 1, so its
 * messages reach the callback through Handler's usual dispatch.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

public class ImageHandler extends Handler {
	public final int kind;

	public ImageHandler(Looper looper, Handler.Callback callback) {
		super(looper, callback);
		this.kind = 1;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (this.kind) {
		    // Kind 0 knows what codes 3 (cancel one action), 8 (a batch of results) and 13 (a
		    // batch of actions); any other code throws AssertionError.
		    case 0:
        		int what = msg.what;
        		if (what != 3) {
        			if (what == 8) {
        				List<BitmapResult> deliveries = (List) msg.obj;
        				int n = deliveries.size();

        				for(int i = 0; i < n; ++i) {
        					BitmapResult deliveryx = deliveries.get(i);
        					ImageLoader imageLoaderx = deliveryx.loader;
                    		ImageAction requestx = deliveryx.action;
        					List<ImageAction> requests = deliveryx.actions;
        					boolean nonEmpty = requests != null && !requests.isEmpty();
        					// Results with neither a main action nor any extra actions are
        					// skipped.
        					if (requestx != null || nonEmpty) {
        						Exception exception = deliveryx.exception;
                        		Bitmap result = deliveryx.result;
                        		int inSampleSize = deliveryx.loadedFrom;
        						// The main action is delivered first, then each extra action, all
        						// with the same bitmap, loadedFrom value and exception.
        						if (requestx != null) {
                            		imageLoaderx.deliver(result, inSampleSize, requestx, exception);
        						}

								if (nonEmpty) {
            						int j = 0;

                            		for(int count = requests.size(); j < count; ++j) {
                        	        	ImageAction request = requests.get(j);
                        		    	imageLoaderx.deliver(result, inSampleSize, request, exception);
                        		    }
                            	}
        					}
        				}
        			} else if (what == 13) {
        				List<ImageAction> actions = (List) msg.obj;
        				int n = actions.size();

        				for(int i = 0; i < n; ++i) {
        					ImageAction action = actions.get(i);
        					ImageLoader loader = action.loader;
                    		Bitmap bitmap = loader.getCached(action.key);
        					// A cached bitmap is delivered at once with loadedFrom 1 and no
        					// exception; otherwise the action is passed to enqueue.
        					if (bitmap != null) {
                        		loader.deliver(bitmap, 1, action, (Exception)null);
        					} else {
        						loader.enqueue(action);
        					}
        				}
        			} else {
        				throw new AssertionError("Unknown handler message received: " + msg.what);
        			}
        		} else {
        			// Code 3 carries a single action, and the request for its target is cancelled.
        			ImageAction request = (ImageAction)msg.obj;
            		request.loader.cancelRequest(request.getTarget());
        		}
				break;
			default:
				super.handleMessage(msg);
		}
	}

	public ImageHandler(Looper looper, int kind) {
		super(looper);
		this.kind = kind;
	}
}
