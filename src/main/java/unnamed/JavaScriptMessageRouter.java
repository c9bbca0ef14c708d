/*
 * Routes messages between a player bridge and listeners keyed by content id and channel. The
 * constructor makes this router the bridge's listener, so incoming messages reach onMessage.
 * onMessage hands each message to the one listener registered for its session id and channel, and
 * drops it when there is none. Outgoing messages go through enqueue into a concurrent queue. flush
 * posts them in queue order to the bridge's handler only while ready is true, so messages queued
 * before that wait for a later flush.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage.MsgType;
import com.google.ads.interactivemedia.v3.impl.data.TestingConfiguration;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class JavaScriptMessageRouter implements MessageListener, MessageHandler {
   public final HashMap<String, Map<JavaScriptMessage.MsgChannel, MessageListener>> listeners;
   public final ConcurrentLinkedQueue<ParsedMessage2> pending;
   public final ReadySignal readySignal;
   public boolean ready;
   public final TestingConfiguration testingConfig;
   public final PlayerHandler bridge;
   public final BridgeCallback listener;

   public JavaScriptMessageRouter(PlayerHandler bridge, TestingConfiguration testingConfig, BridgeCallback listener) {
      this.listeners = new HashMap();
      this.pending = new ConcurrentLinkedQueue();
      this.readySignal = ReadySignal.create();
      this.ready = false;
      this.testingConfig = testingConfig;
      this.bridge = bridge;
      this.listener = listener;
      bridge.listener = this;
   }

   @Override
   public final void onMessage(ParsedMessage2 message) {
      String contentId = message.sid;
      JavaScriptMessage.MsgType type = message.type;
      JavaScriptMessage.MsgChannel channel = message.channel;
      String channelName = channel.name();
      String typeName = type.name();
      int capacity = String.valueOf(channelName).length() + 23 + String.valueOf(typeName).length();
      new StringBuilder(capacity + 1);
      if (this.listeners.containsKey(contentId)) {
         MessageListener listener = (MessageListener)((Map)this.listeners.get(contentId)).get(channel);
         if (listener != null) {
            listener.onMessage(message);
         }
      }

   }

   public final void register(String contentId, JavaScriptMessage.MsgChannel channel, MessageListener listener) {
      // The inner map for a content id is created on first use. Registering the same channel again
      // replaces the earlier listener.
      if (!this.listeners.containsKey(contentId)) {
         this.listeners.put(contentId, new HashMap());
      }

      ((Map)this.listeners.get(contentId)).put(channel, listener);
   }

   public final void enqueue(ParsedMessage2 message) {
      String channelName = message.channel.name();
      String typeName = message.type.name();
      int capacity = String.valueOf(channelName).length() + 22 + String.valueOf(typeName).length();
      new StringBuilder(capacity + 1);
      this.pending.add(message);
      this.flush();
   }

   public final void flush() {
      if (this.ready) {
         ConcurrentLinkedQueue<ParsedMessage2> queue = this.pending;

         // Polling until null drains everything queued so far, including messages added by other
         // threads during the loop. Each message is posted as its own task, so delivery happens on
         // the handler's thread rather than the caller's.
         for (ParsedMessage2 message = queue.poll(); message != null; message = queue.poll()) {
            PlayerHandler bridge = this.bridge;
            DispatchTask6 task = new DispatchTask6(11, bridge, message, false);
            bridge.handler.post(task);
         }
      }

   }
}
