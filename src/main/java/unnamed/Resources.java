package unnamed;

import javax.microedition.lcdui.Image;

/**
 * The images of the menu screens, loaded from /ui/.
 */
public final class Resources
{
	public static boolean loaded = false;
	public static Image menuBackground;
	public static Image detailBackground;
	public static Image arrowIcon;
	/* One icon for each item of AppConfig.mainMenuItems. */
	public static Image[] menuIcons;

	public static void loadImages()
	{
		try
		{
			menuBackground = Image.createImage("/ui/menu_bg.png");
			detailBackground = Image.createImage("/ui/detail_bg.png");
			arrowIcon = Image.createImage("/ui/arrow.png");
			loaded = true;
		}
		catch(Exception e)
		{
			System.out.println("Exception in loading images");
			e.printStackTrace();
		}
	}

	/* The icon of an item is named after it: "Free App" uses /ui/Free_App.png. */
	public static void loadMenuIcons()
	{
		menuIcons = new Image[AppConfig.mainMenuItems.length];
		try
		{
			for(int i = 0; i < menuIcons.length; i++)
				menuIcons[i] = Image.createImage("/ui/" + AppConfig.mainMenuItems[i].replace(' ', '_') + ".png");
		}
		catch(Exception e)
		{
			System.out.println("Exception in loading menu icons");
			e.printStackTrace();
		}
	}
}
