/*
 * Runs a subclass's action() over and over on its own thread until killMe is called, sleeping
 * defaultTimeToSleep milliseconds (200 at first) between calls. Each instance adds itself to a
 * shared static list when it is built and removes itself when killed, so killAllThreads can stop
 * every registered thread. All list access is synchronized on the list, and the volatile killed
 * flag lets the loop see a kill made from another thread.
 */
package com.gi.libraryutility.concurrence;

import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public abstract class FatherThread extends Thread
{

	public static final int DEFAULT_TIME_TO_SLEEP_PENDING = 0;

	public static final int DEFAULT_TIME_TO_SLEEP_LIVE = 1;

	public static final int DEFAULT_TIME_TO_SLEEP_STATIC = 2;
	
	/**
	 * Registry of live instances. Any code that reads or changes it must synchronize on this list.
	 */
	public static List<FatherThread> threadsAllFatherThread = new LinkedList<FatherThread>();

	private static String tag = "FatherThread";
	
	protected final long INITIAL_TIME_TO_SLEEP = 200;
	
	protected long defaultTimeToSleep = INITIAL_TIME_TO_SLEEP;

	/**
	 * Starts true, so isKilled reports true until run begins. run sets it to false unless killMe was
	 * called first.
	 */
	private volatile boolean killed = true;
	
	private int stateThreadDefaultTimeToSleep = DEFAULT_TIME_TO_SLEEP_PENDING;

	int MAX_TIME_TO_RECONECT = 10;

	int tryToReconect = 0;

	public FatherThread()
	{
		super();

		synchronized (threadsAllFatherThread)
		{
			try
			{
				threadsAllFatherThread.add(this);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	protected abstract void action();

	/**
	 * Method that kill all concurrence started in application
	 */
	public static void killAllThreads()
	{
		try
		{
			// Walks backwards because each killMe removes its own entry. The index is checked
			// again under the lock because other threads may shrink the list between passes.
			for (int i = threadsAllFatherThread.size() - 1; i >= 0; i--)
			{
				FatherThread concurrence = null;

				synchronized (threadsAllFatherThread)
				{
					if (i >= threadsAllFatherThread.size())
					{
						continue;
					}
					concurrence = threadsAllFatherThread.get(i);
				}

				concurrence.killMe();

			}
		} catch (Exception e)
		{
			Log.e(tag, "\ufffd\ufffd\ufffdKill all thread concurrence exception!!!");
			e.printStackTrace();
		}
	}

	@Override
	public void run()
	{
		synchronized (threadsAllFatherThread)
		{
			// Only a thread that is still registered starts looping, so calling killMe before
			// start() makes run return at once.
			if (threadsAllFatherThread.contains(this))
			{
				killed = false;
			}
		}
		while (!killed)
		{
			action();

			// Only sleep between actions when a positive delay is set
			if (defaultTimeToSleep > 0)
			{
				try
				{
					Thread.sleep(defaultTimeToSleep);

				} catch (InterruptedException e)
				{
					// An interrupt only cuts the sleep short; the loop goes on until killed is
					// set.
					e.printStackTrace();

				}
			}
		}
	}

	/**
	 * Returns the earlier flag: false if the thread was running, true if it was already killed or
	 * never started. The loop stops after the current action and sleep finish.
	 */
	public boolean killMe()
	{
		boolean temp;

		synchronized (threadsAllFatherThread)
		{
			temp = killed;
			killed = true;
			threadsAllFatherThread.remove(this);
		}

		return temp;
	}

	public boolean isKilled()
	{
		return this.killed;
	}
	
	public int getStateThreadDefaultTimeToSleep()
	{
		return this.stateThreadDefaultTimeToSleep;
	}
	
	public void setStateThreadDefaultTimeToSleep(int stateThreadDefaultTimeToSleep)
	{
		this.stateThreadDefaultTimeToSleep = stateThreadDefaultTimeToSleep;
	}

}
