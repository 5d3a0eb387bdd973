package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The text of a description tab, wrapped to the screen's width, shown between the tab bar and the
 * soft-key bar. Up and down scroll it a line at a time.
 */
public final class TextPanel
{
	private Vector lines = new Vector();
	private int height;
	/* The first line in view. */
	private int top;

	/* Wraps the text at spaces in AppConfig.defaultFont and scrolls back to the top. */
	public void setText(String text, int width, int height)
	{
		this.height = height;
		top = 0;
		lines.removeAllElements();
		Font font = AppConfig.defaultFont;
		String line = "";
		int start = 0;
		while(start < text.length())
		{
			int end = text.indexOf(' ', start);
			if(end < 0)
				end = text.length();
			String word = text.substring(start, end);
			start = end + 1;
			if(line.length() > 0 && font.stringWidth(line + " " + word) > width - 8)
			{
				lines.addElement(line);
				line = word;
			}
			else
				line = line.length() > 0 ? line + " " + word : word;
		}
		if(line.length() > 0)
			lines.addElement(line);
	}

	/* The y of the first line: below the title bar and the tab bar. */
	private int textTop()
	{
		return 17 + AppConfig.defaultFont.getHeight() + 6;
	}

	private int visibleLines()
	{
		return (height - AppConfig.menuFont.getHeight() - 2 - textTop()) / AppConfig.defaultFont.getHeight();
	}

	public void draw(Graphics g)
	{
		g.setFont(AppConfig.defaultFont);
		g.setColor(0x000000);
		int lineHeight = AppConfig.defaultFont.getHeight();
		for(int i = top; i < lines.size() && i < top + visibleLines(); i++)
			g.drawString((String) lines.elementAt(i), 4, textTop() + (i - top) * lineHeight,
					Graphics.LEFT | Graphics.TOP);
	}

	/* Up (-1) and down (-2) scroll a line, within the text. */
	public void handleKey(int keyCode)
	{
		if(keyCode == -1 && top > 0)
			top--;
		else if(keyCode == -2 && top < lines.size() - visibleLines())
			top++;
	}
}
