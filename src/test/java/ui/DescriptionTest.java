/*
 * Tests the dish description screens on the emulated phone, and the classes behind them:
 * DescriptionData loading and splitting, the CategoryList tab bounds, and TextPanel wrapping and
 * scrolling. The first test drives the app by key codes through Phone, which reads each screen as
 * the lines it draws; the others call the classes directly.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.AppConfig;
import unnamed.CategoryList;
import unnamed.DescriptionData;
import unnamed.TextPanel;

public class DescriptionTest
{
	private static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, BACK = -7;

	/**
	 * Runs once for the class, so every test shares one running MIDlet and starts from where the
	 * last one left the menu.
	 */
	@BeforeClass
	public static void startPhone() throws Exception
	{
		Phone.startToMenu();
	}

	@Test
	public void dishOpensItsRecipeWithTabsAndScrolling() throws Exception
	{
		Phone.press(new int[] { FIRE });
		// the last dish of each category, from that category's own file
		String[] dishes = { "Coconut Ladoo", "Aloo Tikki", "Mango Lassi", "Dum Aloo" };
		String[] ingredients = { "2 cups desiccated", "4 boiled potatoes", "1 cup ripe mango", "500 g baby" };
		for(int c = 0; c < 4; c++)
		{
			// Opens category c, selects its third dish and opens it; the screen lists the title,
			// the three tab names, then the first wrapped line of Ingredients.
			Phone.press(new int[] { FIRE, DOWN, DOWN, FIRE });
			String screen = Phone.screen();
			assertTrue(screen, screen.startsWith(dishes[c] + " Menu\nIngredients\nMethod\nTips\n" + ingredients[c]));
			// Two Backs return to the category list, where DOWN selects the next category for the
			// next round.
			Phone.press(new int[] { BACK, BACK, DOWN });
		}

		// the first sweet, Gujiya: its method is longer than the screen
		Phone.press(new int[] { UP, UP, UP, FIRE, FIRE, RIGHT });
		String method = Phone.screen();
		assertTrue(method, method.indexOf("Tips\nRub the ghee") > 0);
		// DOWN scrolls the Method tab one line, so its second wrapped line now follows the tab
		// names.
		Phone.press(new int[] { DOWN });
		assertTrue(Phone.screen().indexOf("Tips\nknead a stiff") > 0);
		// LEFT returns to Ingredients, shown from its first line again.
		Phone.press(new int[] { LEFT });
		assertTrue(Phone.screen().indexOf("Tips\n2 cups maida") > 0);

		// back, then another dish opens on its first tab
		Phone.press(new int[] { RIGHT, BACK, DOWN, FIRE });
		// Malpua, the second sweet, opens on Ingredients even though Method was the last tab, as
		// setTabs resets currentTab to 0.
		assertTrue(Phone.screen().indexOf("Tips\n1 cup maida") > 0);
	}

	@Test
	public void splitKeepsEverySection()
	{
		// Empty sections are kept, both between two separators and after a trailing one, so "a~~b
		// c~" gives four parts.
		String[] parts = DescriptionData.split("a~~b c~", "~");
		assertEquals(4, parts.length);
		assertEquals("", parts[1]);
		assertEquals("b c", parts[2]);
		assertEquals("", parts[3]);
		assertEquals(1, DescriptionData.split("no separator", "~").length);
	}

	@Test
	public void missingFileKeepsTheEntriesLoaded() throws Exception
	{
		DescriptionData data = new DescriptionData();
		// The drink file has one line per dish, three in all.
		data.loadFile(DescriptionData.thirdCategoryFile);
		String[] entries = DescriptionData.entries;
		assertEquals(AppConfig.dishNames[2].length, entries.length);
		try
		{
			data.loadFile("/data/none.txt");
			fail("no IOException");
		}
		catch(IOException expected)
		{
		}
		// loadFile throws before assigning, so entries is still the very same array.
		assertSame(entries, DescriptionData.entries);
	}

	@Test
	public void tabsStayWithinTheTabBar()
	{
		CategoryList tabs = new CategoryList();
		tabs.setTabs(AppConfig.detailTabs);
		// previousTab at the first tab, and five nextTab calls over three tabs, check both ends.
		tabs.previousTab();
		assertEquals(0, tabs.currentTab);
		for(int i = 0; i < 5; i++)
			tabs.nextTab();
		assertEquals(AppConfig.detailTabs.length - 1, tabs.currentTab);
	}

	@Test
	public void textWrapsToTheWidthAndScrollsWithinIt()
	{
		StringBuffer text = new StringBuffer();
		for(int i = 0; i < 60; i++)
			text.append("word").append(i).append(' ');
		TextPanel panel = new TextPanel();
		// A 100 px width leaves 92 px for text after the 8 px margin, so each finished line fits
		// in 100 px.
		panel.setText(text.toString().trim(), 100, 220);
		Phone g = new Phone();
		panel.draw(g);
		String[] lines = DescriptionData.split(g.drawn.toString(), "\n");
		assertTrue(lines[0].startsWith("word0 "));
		// The last element is the empty string after the final newline, so the loop stops before
		// it.
		for(int i = 0; i < lines.length - 1; i++)
			assertTrue(lines[i], AppConfig.defaultFont.stringWidth(lines[i]) <= 100);

		panel.handleKey(UP);
		g = new Phone();
		panel.draw(g);
		assertTrue(g.drawn.toString().startsWith("word0 "));
		// DOWN stops at lines.size() minus the visible lines, so after 100 presses word59 sits on
		// the last visible line.
		for(int i = 0; i < 100; i++)
			panel.handleKey(DOWN);
		g = new Phone();
		panel.draw(g);
		assertTrue(g.drawn.toString().endsWith(" word59\n"));
		panel.handleKey(UP);
		Phone after = new Phone();
		panel.draw(after);
		// One UP from the bottom moves the last line out of view.
		assertTrue(after.drawn.toString().indexOf(" word59\n") < 0);
	}
}
