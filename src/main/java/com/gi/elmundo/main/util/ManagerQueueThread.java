/*
 * Runs queued QueueThreads one after another, in the order they were added. addThread appends a
 * thread and starts the head when nothing is running. Each thread calls threadEnded when done,
 * which drops it and starts the new head, or clears the running flag once the list is empty. Both
 * methods are synchronized on the manager, guarding the shared list and flag. The running thread
 * stays at index 0 until it ends.
 */
package com.gi.elmundo.main.util;

import com.gi.elmundodata.util.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages queue Threads.
 */
public class ManagerQueueThread{
	
	List<QueueThread>	threads		= new ArrayList<QueueThread>();
	boolean				running		= false;
	
	/**
	 * Infomed when a Thread ended it's work.
	 * @param queueThread
	 */
	public synchronized void threadEnded(QueueThread queueThread) {
		threads.remove(queueThread);
		Test.test("0.- threadEnded " + running + " " + threads.size());
	
		if(!threads.isEmpty()){
			QueueThread firstQueueThread = null;
			try{firstQueueThread = threads.get(0);}catch (Exception e) {e.printStackTrace();}
			if(firstQueueThread!=null){
				firstQueueThread.start();
				Test.test("1.- firstQueueThread started " + firstQueueThread.toString());
			}
		}else{
			running = false;
		}
		
		Test.test("1.- threadEnded " + running + " " + threads.size());
	}
	
	/**
	 * Add a thread to manage
	 * @param queueThread
	 */
	public synchronized void addThread(QueueThread queueThread){
		threads.add(queueThread);
		if(!running){
			QueueThread firstQueueThread;
			// running becomes true only if start succeeds; if start throws, the flag stays false
			// and the next addThread tries the head again.
			try{firstQueueThread = threads.get(0);firstQueueThread.start(); running = true;}
			catch (Exception e) {e.printStackTrace();}
		}
	}
	
	private boolean isRunningAnyThread(){
		boolean result = false;
		if(threads != null && !threads.isEmpty()){
			for (int i = 0; i < threads.size(); i++) {
				QueueThread tmp = threads.get(i);
				if(tmp.isRunning()){
					result = true;
					break;
				}
			}
		}
		if(!result){
			Test.test("******************************************************* " + running);
			Test.test("isRunningAnyThread No one is running but running is --> " + running);
			Test.test("******************************************************* " + running);
		}
		return result;
	}
}
