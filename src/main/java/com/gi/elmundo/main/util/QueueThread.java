package com.gi.elmundo.main.util;

/**
 * Thread managed in a queue for the manager {@link ManagerQueueThread}<br>
 * Not obligatory make heredated from this class.
 *
 */
public abstract class QueueThread extends Thread{
	
	private boolean isRunning;
	private ManagerQueueThread manager;
		
	/**
	 * Constructor of the class
	 * @param queueManager
	 */
	public QueueThread(ManagerQueueThread queueManager){
		// The manager is told when queueAction returns, so it must be the same manager the thread
		// is added to.
		manager = queueManager;
	}
	
	/**
	 * Start the Thread calling {@link QueueThread#queueAction}
	 */
	@Override
	public void run(){
		isRunning = true;

		queueAction();

		//Inform that the thread ended it's job
		threadEnded();
		
		// Cleared only after the manager has started the next thread, so for a moment two threads
		// report running.
		isRunning = false;
	}
	
	/**
	 * Action executed in the Thread calling {@link QueueThread#run}.<br>
	 * Not start or wait against any manager.
	 */
	abstract public void queueAction();
	
	/**
	 * Inform the end of the thread to the manager.
	 */
	private void threadEnded(){
		manager.threadEnded(this);
	}
	
	/**
	 * Say if Thread is running
	 * @return true is running <-> false not running
	 */
	public boolean isRunning(){
		return isRunning;
	}
}
