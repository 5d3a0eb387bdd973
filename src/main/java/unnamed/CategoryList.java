/*
 * Keeps the tab names and the index of the current tab; setTabs resets it to the first tab, draw
 * paints equal cells from y 18, and nextTab and previousTab stop at either end.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The tab bar of a dish description, under the 17 px title bar. Left and right switch the tab.
 */
public final class CategoryList
{
	public int currentTab = 0;
	private String[] tabs = new String[0];

	public void setTabs(String[] tabs)
	{
		this.tabs = tabs;
		currentTab = 0;
	}

	public void draw(Graphics g)
	{
		g.setFont(AppConfig.defaultFont);
		// Needs a non-empty array from setTabs, as the width divides by its length: 176 px over
		// three tabs gives 58 px cells, leaving 2 px unused.
		int tabWidth = AppConfig.screenWidth / tabs.length;
		int tabHeight = AppConfig.defaultFont.getHeight() + 2;
		for(int i = 0; i < tabs.length; i++)
		{
			g.setColor(i == currentTab ? 0xFFA500 : 0xFFFFFF);
			g.fillRect(i * tabWidth, 18, tabWidth, tabHeight);
			g.setColor(0x000000);
			g.drawRect(i * tabWidth, 18, tabWidth, tabHeight);
			g.drawString(tabs[i], i * tabWidth + tabWidth / 2, 19, Graphics.HCENTER | Graphics.TOP);
		}
	}

	public void nextTab()
	{
		if(currentTab < tabs.length - 1)
			currentTab++;
	}

	public void previousTab()
	{
		if(currentTab > 0)
			currentTab--;
	}
}
