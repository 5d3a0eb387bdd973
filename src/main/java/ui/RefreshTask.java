package ui;

import java.util.TimerTask;

/* The menu's one-second timer task: each tick counts towards the next ad refresh. */
final class RefreshTask extends TimerTask
{
	private MenuCanvas menu;

	RefreshTask(MenuCanvas menu)
	{
		this.menu = menu;
	}

	public void run()
	{
		menu.advanceCounter();
	}
}
