package ui;

import java.util.TimerTask;

/* The splash timer's task: each tick repaints the splash, which advances it. */
final class FrameTask extends TimerTask
{
	private SplashCanvas splash;

	FrameTask(SplashCanvas splash)
	{
		this.splash = splash;
	}

	public void run()
	{
		splash.repaintNow();
	}
}
