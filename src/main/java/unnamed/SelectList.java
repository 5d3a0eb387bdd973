package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A list of items, one a row, between the 17 px title bar and the soft-key bar. Up and down move
 * the selection, and the rows scroll so that the selected one stays in view.
 */
public final class SelectList
{
	public int selectedIndex;
	private String[] items = new String[0];
	private Image[] icons;
	private int width, height;
	/* The first row in view. */
	private int top;

	/* The title and the soft-key labels are drawn by the screen that holds the list. */
	public void setItems(String title, String[] items, Image[] icons, int width, int height,
			String leftLabel, String rightLabel)
	{
		this.items = items;
		this.icons = icons;
		this.width = width;
		this.height = height;
		selectedIndex = 0;
		top = 0;
	}

	public void draw(Graphics g)
	{
		Font font = g.getFont();
		int rowHeight = font.getHeight() + 4;
		int y0 = 17 + 2;
		int rows = Math.max(1, (height - AppConfig.menuFont.getHeight() - 2 - y0) / rowHeight);
		if(selectedIndex >= 0 && selectedIndex < top)
			top = selectedIndex;
		else if(selectedIndex >= top + rows)
			top = selectedIndex - rows + 1;

		for(int i = top; i < items.length && i < top + rows; i++)
		{
			int y = y0 + (i - top) * rowHeight;
			if(i == selectedIndex)
			{
				g.setColor(0xFFA500);
				g.fillRect(4, y, width - 8, rowHeight);
			}
			int x = 8;
			if(icons != null && icons[i] != null)
			{
				g.drawImage(icons[i], x, y + rowHeight / 2, Graphics.LEFT | Graphics.VCENTER);
				x += icons[i].getWidth() + 4;
			}
			g.setColor(0x000000);
			g.drawString(items[i], x, y + 2, Graphics.LEFT | Graphics.TOP);
		}
	}

	/* Up (-1) and down (-2) move the selection within the list; other keys change nothing. */
	public void handleKey(int keyCode)
	{
		if(keyCode == -1 && selectedIndex > 0)
			selectedIndex--;
		else if(keyCode == -2 && selectedIndex < items.length - 1)
			selectedIndex++;
	}
}
