package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * A plain stand-in for the ad, promotion and billing service; the real service is not rebuilt.
 * Ads are on, but it serves no banner: there is nothing to place, draw, open or fetch. It keeps
 * the banner sizes and selection that the app sets. Free App and Buy App show an Alert and
 * return to the menu: billing answers unpaid and nothing unlocks.
 */
public final class GameState
{
	/* The service's flags; only a test sets them. */
	public static boolean adsOn = true;
	public static boolean freeAppsOn = true;
	public static boolean buyAppOn = true;

	private static MIDlet midlet;
	private static Displayable menu;

	private static int topAdWidth, topAdHeight, bottomAdWidth, bottomAdHeight;
	private static boolean topAdSelected, bottomAdSelected;

	/* Called by the MIDlet at its start with the menu screen. */
	public static void init(MIDlet m, Displayable menuScreen)
	{
		midlet = m;
		menu = menuScreen;
	}

	public static void onSplashFinished()
	{
		showScreen(menu);
	}

	public static void showScreen(Displayable d)
	{
		Display.getDisplay(midlet).setCurrent(d);
	}

	public static boolean adsEnabled()
	{
		return adsOn;
	}

	public static boolean hasFreeApps()
	{
		return freeAppsOn;
	}

	public static boolean hasBuyApp()
	{
		return buyAppOn;
	}

	public static void openFreeApps()
	{
		showAlert("Free App", "No free apps are offered now.");
	}

	/* Billing answers unpaid: nothing is bought. */
	public static void openBuyApp()
	{
		showAlert("Buy App", "The purchase was not completed.");
	}

	private static void showAlert(String title, String text)
	{
		Alert alert = new Alert(title, text, null, AlertType.INFO);
		Display.getDisplay(midlet).setCurrent(alert, menu);
	}

	/* A screen whose Exit command ends the MIDlet. */
	public static Displayable getExitScreen()
	{
		Form exit = new Form("Exit");
		exit.append("Thank you for using Holi Recipe.");
		exit.addCommand(new Command("Exit", Command.EXIT, 1));
		exit.setCommandListener(new CommandListener()
		{
			public void commandAction(Command c, Displayable d)
			{
				midlet.notifyDestroyed();
			}
		});
		return exit;
	}

	public static int getRefreshInterval()
	{
		return 30;
	}

	/* No banner is served, so there is nothing to fetch, draw or open. */
	public static void refreshAds()
	{
	}

	public static boolean hasTopAd()
	{
		return false;
	}

	public static boolean hasBottomAd()
	{
		return false;
	}

	public static void drawTopAd(Graphics g)
	{
	}

	public static void drawBottomAd(Graphics g)
	{
	}

	public static void openTopAd()
	{
	}

	public static void openBottomAd()
	{
	}

	public static void setAdBounds(int width, int height, int topY, int bottomY)
	{
	}

	public static void setTopAdSize(int width, int height)
	{
		topAdWidth = width;
		topAdHeight = height;
	}

	public static void setBottomAdSize(int width, int height)
	{
		bottomAdWidth = width;
		bottomAdHeight = height;
	}

	public static int getTopAdWidth()
	{
		return topAdWidth;
	}

	public static int getTopAdHeight()
	{
		return topAdHeight;
	}

	public static int getBottomAdWidth()
	{
		return bottomAdWidth;
	}

	public static int getBottomAdHeight()
	{
		return bottomAdHeight;
	}

	public static boolean isTopAdSelected()
	{
		return topAdSelected;
	}

	public static void setTopAdSelected(boolean selected)
	{
		topAdSelected = selected;
	}

	public static boolean isBottomAdSelected()
	{
		return bottomAdSelected;
	}

	public static void setBottomAdSelected(boolean selected)
	{
		bottomAdSelected = selected;
	}
}
