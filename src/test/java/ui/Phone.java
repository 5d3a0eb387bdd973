package ui;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts the app in the headless MicroEmulator phone and plays it as its user does: it presses
 * keys, picks commands and reads the text that a screen draws (as a Graphics that keeps it).
 */
final class Phone extends Graphics
{
	final StringBuffer drawn = new StringBuffer();
	private Font font = Font.getDefaultFont();

	/* Starts EngineMidlet and returns once its splash shows. */
	static void start() throws Exception
	{
		Headless.main(new String[] { "--appclassloader", "system", "ui.EngineMidlet" });
		for(int i = 0; i < 100 && !(current() instanceof SplashCanvas); i++)
			Thread.sleep(50);
	}

	/* Starts EngineMidlet and steps through the splash to the main menu. */
	static MenuCanvas startToMenu() throws Exception
	{
		start();
		for(int i = 0; i < 6 && current() instanceof SplashCanvas; i++)
			((SplashCanvas) current()).keyPressed(Canvas.KEY_NUM5);
		return (MenuCanvas) current();
	}

	static Displayable current()
	{
		return EngineMidlet.display == null ? null : EngineMidlet.display.getCurrent();
	}

	/* Presses the keys on the menu, then waits until the phone has shown what they open. */
	static void press(int[] keys) throws InterruptedException
	{
		for(int i = 0; i < keys.length; i++)
			((MenuCanvas) current()).keyPressed(keys[i]);
		settle();
	}

	/* Waits until the phone's event queue has handled everything before it. */
	private static void settle() throws InterruptedException
	{
		final boolean[] ran = new boolean[1];
		EngineMidlet.display.callSerially(new Runnable()
		{
			public void run()
			{
				ran[0] = true;
			}
		});
		for(int i = 0; i < 100 && !ran[0]; i++)
			Thread.sleep(20);
	}

	/* The lines that the current canvas draws. */
	static String screen()
	{
		Phone g = new Phone();
		((MenuCanvas) current()).paint(g);
		return g.drawn.toString();
	}

	/* Picks the command of the current screen that has this label. */
	static void command(String label) throws InterruptedException
	{
		DisplayAccess access = MIDletBridge.getMIDletAccess().getDisplayAccess();
		Vector commands = access.getCurrentUI().getCommandsUI();
		for(int i = 0; i < commands.size(); i++)
		{
			Command c = ((CommandUI) commands.elementAt(i)).getCommand();
			if(c.getLabel().equals(label))
			{
				access.commandAction(c, access.getCurrent());
				settle();
				return;
			}
		}
		throw new AssertionError("no command " + label);
	}

	public void drawString(String s, int x, int y, int anchor)
	{
		drawn.append(s).append('\n');
	}

	public void setFont(Font f)
	{
		font = f;
	}

	public Font getFont()
	{
		return font;
	}

	public void setColor(int rgb)
	{
	}

	public void fillRect(int x, int y, int w, int h)
	{
	}

	public void drawRect(int x, int y, int w, int h)
	{
	}

	public void drawImage(Image img, int x, int y, int anchor)
	{
	}
}
