package ui;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

import unnamed.GameState;

/**
 * The MIDlet the phone starts: it shows the splash, which builds the menu screens.
 */
public final class EngineMidlet extends MIDlet implements CommandListener
{
	static Display display;
	private MenuCanvas menu;

	protected void startApp()
	{
		// A resumed MIDlet keeps the screen it had.
		if(menu != null)
			return;
		display = Display.getDisplay(this);
		SplashCanvas splash = new SplashCanvas(this);
		menu = splash.menu;
		GameState.init(this, menu);
		MenuCanvas.buildMainMenu();
		display.setCurrent(splash);
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
	}

	/* Shows the About screen; its Back command returns to the menu. */
	void showAbout()
	{
		Form about = new Form("About");
		about.append("Holi Recipe 1.0\nRecipes of Holi sweets, snacks, drinks and main courses.");
		about.addCommand(new Command("Back", Command.BACK, 1));
		about.setCommandListener(this);
		display.setCurrent(about);
	}

	void buyApp()
	{
		GameState.openBuyApp();
	}

	public void commandAction(Command c, Displayable d)
	{
		display.setCurrent(menu);
	}
}
