/*
 * Tests the main menu items against the GameState flags, SelectList bounds and scrolling, and a
 * walk through every main menu screen. All tests share one MIDlet that startToMenu leaves on the
 * main menu, and each test leaves the flags and screens as the next one expects.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import unnamed.AppConfig;
import unnamed.GameState;
import unnamed.SelectList;

/* The methods run by name: menuOpensEachScreenAndExits, which ends the MIDlet, comes last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest
{
	/**
	 * Key codes handed to MenuCanvas.keyPressed; SelectList treats -1 as up and -2 as down, and
	 * LEFT_SOFT opens the selected item here.
	 */
	private static final int UP = -1, DOWN = -2, FIRE = -5, LEFT_SOFT = -6, BACK = -7;
	private static MenuCanvas menu;

	@BeforeClass
	public static void startPhone() throws Exception
	{
		menu = Phone.startToMenu();
	}

	@Test
	public void mainMenuFollowsTheServiceFlags() throws Exception
	{
		// Runs with ads on, then off; the same item lists are asserted both times, so the ads flag
		// leaves the items unchanged.
		for(int ads = 0; ads < 2; ads++)
		{
			GameState.adsOn = ads == 0;
			GameState.freeAppsOn = true;
			GameState.buyAppOn = true;
			// buildMainMenu refills AppConfig.mainMenuItems from the flags: Buy App drops out with
			// buyAppOn false, Free App with freeAppsOn false.
			MenuCanvas.buildMainMenu();
			assertEquals("Holi Recipie,Free App,Buy App,About,Exit", join(AppConfig.mainMenuItems));
			GameState.buyAppOn = false;
			MenuCanvas.buildMainMenu();
			assertEquals("Holi Recipie,Free App,About,Exit", join(AppConfig.mainMenuItems));
			GameState.freeAppsOn = false;
			MenuCanvas.buildMainMenu();
			assertEquals("Holi Recipie,About,Exit", join(AppConfig.mainMenuItems));
			// With three items About is second, so DOWN then FIRE opens it.
			Phone.press(new int[] { DOWN, FIRE });
			assertEquals("About", ((Form) Phone.current()).getTitle());
			// Back goes through EngineMidlet.commandAction, which shows the menu again.
			Phone.command("Back");
			GameState.buyAppOn = true;
			MenuCanvas.buildMainMenu();
			assertEquals("Holi Recipie,Buy App,About,Exit", join(AppConfig.mainMenuItems));
		}
		// Without ads and free apps, the items after the first still open what they name.
		Phone.press(new int[] { DOWN, DOWN, FIRE });
		// Buy App is now second, so two DOWNs reach About.
		assertEquals("About", ((Form) Phone.current()).getTitle());
		Phone.command("Back");

		// Restores all flags on, buyAppOn already being true, so the last test sees all five
		// items.
		GameState.adsOn = true;
		GameState.freeAppsOn = true;
		MenuCanvas.buildMainMenu();
	}

	@Test
	public void listSelectionStaysWithinTheItemsAndInView() throws Exception
	{
		SelectList list = new SelectList();
		// Three items and no icons; the title and soft-key labels do not affect the selection.
		list.setItems("", new String[] { "a", "b", "c" }, null, 176, 220, "", "");
		list.handleKey(UP);
		assertEquals(0, list.selectedIndex);
		list.handleKey(DOWN);
		// -4 and FIRE are ignored by the list, leaving the selection at 1.
		list.handleKey(-4);
		list.handleKey(FIRE);
		assertEquals(1, list.selectedIndex);
		list.handleKey(DOWN);
		// DOWN at the last item keeps the selection at 2.
		list.handleKey(DOWN);
		assertEquals(2, list.selectedIndex);

		String[] many = new String[30];
		for(int i = 0; i < many.length; i++)
			many[i] = "dish " + i;
		// setItems puts the selection and the first row in view back to 0.
		list.setItems("", many, null, 176, 220, "", "");
		for(int i = 0; i < many.length; i++)
			list.handleKey(DOWN);
		Phone g = new Phone();
		// draw takes the row height from the Graphics font, so one is set before drawing.
		g.setFont(AppConfig.menuFont);
		list.draw(g);
		// Thirty DOWNs stop at index 29, and draw moves the first row so 29 is the last in view,
		// pushing row 0 out.
		assertTrue(g.drawn.toString().endsWith("dish 29\n"));
		assertTrue(g.drawn.toString().indexOf("dish 0\n") < 0);
	}

	private static String join(String[] items)
	{
		// Needs at least one item, as items[0] starts the result.
		StringBuffer b = new StringBuffer(items[0]);
		for(int i = 1; i < items.length; i++)
			b.append(',').append(items[i]);
		return b.toString();
	}

	@Test
	public void menuOpensEachScreenAndExits() throws Exception
	{

		// categories, then a category's dishes, then back one screen at a time
		Phone.press(new int[] { FIRE });
		// FIRE opens the category list, whose title is drawn as "Menu Catgory".
		assertTrue(Phone.screen().startsWith("Menu Catgory\nSweet\nSnack\nDrink\nMain Course\n"));
		// KEY_NUM5 opens the selected item as FIRE does, here the third category, Drink.
		Phone.press(new int[] { DOWN, DOWN, Canvas.KEY_NUM5 });
		assertTrue(Phone.screen().startsWith("Holi Drink Item\nThandai\nKanji\nMango Lassi\n"));
		// Each BACK steps back one screen, so two return to the main menu.
		Phone.press(new int[] { BACK, BACK });
		assertTrue(Phone.screen().startsWith("Holi Recipie\n"));

		// Free App and Buy App: an Alert that returns to the menu
		Phone.press(new int[] { DOWN, LEFT_SOFT });
		// The left soft key opens Free App, which GameState shows as an Alert whose next screen is
		// the menu.
		assertTrue(Phone.current() instanceof Alert);
		Phone.command("OK");
		// OK dismisses the Alert to the very same MenuCanvas instance.
		assertSame(menu, Phone.current());
		Phone.press(new int[] { DOWN, FIRE });
		assertEquals("Buy App", ((Alert) Phone.current()).getTitle());
		Phone.command("OK");

		// About and its Back
		Phone.press(new int[] { DOWN, FIRE });
		assertEquals("About", ((Form) Phone.current()).getTitle());
		Phone.command("Back");
		assertSame(menu, Phone.current());

		// Exit, whose Exit command ends the MIDlet
		Phone.press(new int[] { DOWN, FIRE });
		// Exit shows the Form from GameState.getExitScreen.
		assertEquals("Exit", ((Form) Phone.current()).getTitle());
		Phone.command("Exit");
		// Its Exit command calls notifyDestroyed, after which MIDletBridge reports no
		// EngineMidlet.
		assertTrue(!(MIDletBridge.getCurrentMIDlet() instanceof EngineMidlet));
	}
}
