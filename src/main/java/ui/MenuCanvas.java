/*
 * Runs a recipe browser on one full-screen canvas with four screens chosen by screenState: 1 is
 * the main menu, 2 the category list, 3 the dish list for one category, and 4 a tabbed description
 * of one dish. paint draws the current screen and its GameState ad banners. keyPressed moves
 * between screens, passes the key to the active list or text panel, and repaints. The static
 * buildMainMenu fills the shared main list from the free-app and buy-app flags, and
 * handleOkPressed maps the selected index back to an action under the same flag cases, so the two
 * must keep the same item order. showNotify and hideNotify start and stop one shared timer while
 * the canvas is visible, and advanceCounter refreshes ads every GameState.getRefreshInterval()
 * calls.
 */
package ui;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.AppConfig;
import unnamed.CategoryList;
import unnamed.DescriptionData;
import unnamed.GameState;
import unnamed.Resources;
import unnamed.SelectList;
import unnamed.TextPanel;

public final class MenuCanvas extends Canvas {

	/**
	 * Used from the main menu to show the About screen and, in one menu layout, to start buying
	 * the app.
	 */
	private EngineMidlet midlet;
	private int width = 0;
	private int height = 0;

	/**
	 * Static so buildMainMenu can fill it, but it is only created in the constructor, so
	 * buildMainMenu needs a MenuCanvas to have been built first.
	 */
	private static SelectList mainList;
	private SelectList categoryList;
	private SelectList dishList;
	/**
	 * Its currentTab picks which "~"-separated part of a dish entry is shown, and it also decides
	 * whether the footer draws the arrow icon.
	 */
	private CategoryList detailList;
	private DescriptionData descriptions;
	private TextPanel textPanel;

	/**
	 * Index into AppConfig.categoryNames and AppConfig.dishNames chosen on screen 2; it stays -1
	 * until a category is opened, and openDish and showDescription rely on it being set by then.
	 */
	private int categoryIndex = -1;
	/**
	 * Index into DescriptionData.entries and into the current category's dish names, set when a
	 * dish is opened on screen 3.
	 */
	private int dishIndex = -1;

	/**
	 * Header titles for screens 3 and 4, replaced by openCategory and openDish each time a
	 * category or dish is opened.
	 */
	private String categoryTitle = "Category";
	private String dishTitle = "Dish";

	/**
	 * Fill colour of the header and footer bands.
	 */
	private static int highlightColor = 0x87CEEB;

	/**
	 * The constructor starts it at 1; any value other than 1 to 4 makes paint draw nothing and
	 * sends keys to no list.
	 */
	private int screenState = -1;

	private String descriptionText = "";
	private String[] descriptionLines;

	/**
	 * Static, so at most one refresh timer runs for all MenuCanvas instances; null means none is
	 * scheduled.
	 */
	private static Timer refreshTimer;
	/**
	 * Counts advanceCounter calls since the last ad refresh.
	 */
	private int updateCounter;

	public MenuCanvas(SplashCanvas splash, EngineMidlet em) {
		setFullScreenMode(true);
		midlet = em;
		// Screen size is copied once, so AppConfig.screenWidth and screenHeight must be set before
		// this canvas is built.
		width = AppConfig.screenWidth;
		height = AppConfig.screenHeight;
		screenState = 1;
		///// load the resources
		Resources.loadImages();
		mainList = new SelectList();
		categoryList = new SelectList();
		dishList = new SelectList();
		textPanel = new TextPanel();

		detailList = new CategoryList();
		descriptions = new DescriptionData();
		detailList.setTabs(AppConfig.detailTabs);
	}

	/**
	 * Fills a 17-pixel band across the top, outlines it and centres the title in the menu font,
	 * then restores the default font so later text is not drawn in the menu font; a null title
	 * leaves the band empty.
	 */
	private void drawHeader(Graphics g, String leftButton, String title) {
		g.setColor(highlightColor);
		g.fillRect(0, 0, width, 17);
		g.setColor(0x00000);
		g.drawRect(0, 0, width, 17);
		g.setFont(AppConfig.menuFont);
		g.setColor(0x000000); 
		if (title != null)
			g.drawString(title, width/2, 0, Graphics.HCENTER |Graphics.TOP);
		g.setFont(AppConfig.defaultFont);
	}

	/**
	 * Draws a bottom band as tall as the menu font, right-aligns rightButton and left-aligns
	 * leftButton at the bottom corners, and skips any null label. Callers pass "Back" as
	 * rightButton and "Select" as leftButton, so Back sits on the right.
	 */
	private void drawFooter(Graphics g, String rightButton, String leftButton,
			String middleButton) {

		g.setColor(highlightColor);
		g.fillRect(0, height-AppConfig.menuFont.getHeight(), width, height);
		g.setColor(0x00000);
		g.drawRect(0, height - (AppConfig.menuFont.getHeight()+1), width,height);
		g.setColor(0x000000);
		g.setFont(AppConfig.menuFont);

		if (rightButton != null)
			g.drawString(rightButton, width, height,Graphics.RIGHT | Graphics.BOTTOM);

		if(leftButton != null)
			g.drawString(leftButton, 0, height,Graphics.LEFT | Graphics.BOTTOM);
		

		// button indicator
		if(detailList.currentTab==1 || detailList.currentTab==2) {
			g.drawImage(Resources.arrowIcon, width/2, height-6,Graphics.VCENTER | Graphics.HCENTER);
		}
		g.setFont(AppConfig.defaultFont);
	}

	/**
	 * Rebuilds AppConfig.mainMenuItems and the main list from GameState.hasFreeApps and hasBuyApp.
	 * The recipe entry is always first and About and Exit are always last, with Free App and then
	 * Buy App between them when each flag is on, giving three to five items. For example, free
	 * apps on and buy off gives Holi Recipie, Free App, About, Exit. The ads-on and ads-off
	 * branches build the same lists and differ only in their console output.
	 */
	public static void buildMainMenu() 
	{
		if(GameState.adsEnabled()) 
		{
			if(!GameState.hasFreeApps() && GameState.hasBuyApp()) 
			{
				AppConfig.mainMenuItems = new String[4];
				AppConfig.mainMenuItems[0] = "Holi Recipie";
				AppConfig.mainMenuItems[1] = "Buy App";
				AppConfig.mainMenuItems[2] = "About";
				AppConfig.mainMenuItems[3] = "Exit";				
				Resources.loadMenuIcons();
				mainList.setItems("", AppConfig.mainMenuItems, Resources.menuIcons,
						AppConfig.screenWidth, AppConfig.screenHeight, "", "");
				
			} 
			else if (GameState.hasFreeApps() && GameState.hasBuyApp()) 
			{
				AppConfig.mainMenuItems = new String[5];
				AppConfig.mainMenuItems[0] = "Holi Recipie";
				AppConfig.mainMenuItems[1] = "Free App";
				AppConfig.mainMenuItems[2] = "Buy App";
				AppConfig.mainMenuItems[3] = "About";
				AppConfig.mainMenuItems[4] = "Exit";				
				Resources.loadMenuIcons();
				mainList.setItems("", AppConfig.mainMenuItems, Resources.menuIcons,
						AppConfig.screenWidth, AppConfig.screenHeight, "", "");
			} 
			else if (GameState.hasFreeApps() && !GameState.hasBuyApp()) 
			{
				AppConfig.mainMenuItems = new String[4];
	                        AppConfig.mainMenuItems[0] = "Holi Recipie";
				AppConfig.mainMenuItems[1] = "Free App";
				AppConfig.mainMenuItems[2] = "About";
				AppConfig.mainMenuItems[3] = "Exit";				
				Resources.loadMenuIcons();
				mainList.setItems("", AppConfig.mainMenuItems, Resources.menuIcons,
						AppConfig.screenWidth, AppConfig.screenHeight, "", "");
			} 
			else if (!GameState.hasFreeApps() && !GameState.hasBuyApp()) 
			{
				AppConfig.mainMenuItems = new String[3];
                                AppConfig.mainMenuItems[0] = "Holi Recipie";
				AppConfig.mainMenuItems[1] = "About";
				AppConfig.mainMenuItems[2] = "Exit";				
				Resources.loadMenuIcons();
				mainList.setItems("", AppConfig.mainMenuItems, Resources.menuIcons,
						AppConfig.screenWidth, AppConfig.screenHeight, "", "");
			}                         
			for(int i=0; i<AppConfig.mainMenuItems.length; i++) {
				System.out.println("MENU OPTION SELECTED--i-"+AppConfig.mainMenuItems[i]);
			}
		}

		else if (!GameState.adsEnabled()) 
		{
			if(!GameState.hasFreeApps() && GameState.hasBuyApp()) 
			{
				System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>5");
	                AppConfig.mainMenuItems = new String[4];
				AppConfig.mainMenuItems[0] = "Holi Recipie";
				AppConfig.mainMenuItems[1] = "Buy App";
				AppConfig.mainMenuItems[2] = "About";
				AppConfig.mainMenuItems[3] = "Exit";
				Resources.loadMenuIcons();
				mainList.setItems("", AppConfig.mainMenuItems, Resources.menuIcons,
						AppConfig.screenWidth, AppConfig.screenHeight, "", "");
			} 
			else if (GameState.hasFreeApps() && GameState.hasBuyApp()) 
			{
				System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>6");
	                        AppConfig.mainMenuItems = new String[5];
				AppConfig.mainMenuItems[0] = "Holi Recipie";
				AppConfig.mainMenuItems[1] = "Free App";
				AppConfig.mainMenuItems[2] = "Buy App";
				AppConfig.mainMenuItems[3] = "About";
	                        AppConfig.mainMenuItems[4] = "Exit";
				Resources.loadMenuIcons();
				mainList.setItems("", AppConfig.mainMenuItems, Resources.menuIcons,
						AppConfig.screenWidth, AppConfig.screenHeight, "", "");
			} 
			else if (GameState.hasFreeApps() && !GameState.hasBuyApp()) 
			{
				System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>7");
	                AppConfig.mainMenuItems = new String[4];
				AppConfig.mainMenuItems[0] = "Holi Recipie";
				AppConfig.mainMenuItems[1] = "Free App";
				AppConfig.mainMenuItems[2] = "About";
				AppConfig.mainMenuItems[3] = "Exit";
				Resources.loadMenuIcons();
				mainList.setItems("", AppConfig.mainMenuItems, Resources.menuIcons,
						AppConfig.screenWidth, AppConfig.screenHeight, "", "");
			}
			else if (!GameState.hasFreeApps() && !GameState.hasBuyApp()) 
			{
				System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>8");
	            AppConfig.mainMenuItems = new String[3];
				AppConfig.mainMenuItems[0] = "Holi Recipie";
				AppConfig.mainMenuItems[1] = "About";
				AppConfig.mainMenuItems[2] = "Exit";
				Resources.loadMenuIcons();
				mainList.setItems("", AppConfig.mainMenuItems, Resources.menuIcons,
						AppConfig.screenWidth, AppConfig.screenHeight, "", "");
			}		
		}		

		// With ads on and the top ad selected, index -1 leaves no menu item highlighted so the
		// selection stays on the ad. With ads on and no ad selected, the index is left as it was.
		// With ads off, the first item is selected.
		if(GameState.adsEnabled()) 
		{
			if(GameState.isTopAdSelected()) 
			{
				GameState.setTopAdSelected(true);
				mainList.selectedIndex = -1;
			}
		}
		else 
		{
			mainList.selectedIndex = 0;
		}	
		System.out.println("--------LIST ITEM LENGTH----"+AppConfig.mainMenuItems.length);
	}

	/**
	 * Screens 2 to 4 first fill the canvas white so nothing from the previous frame shows around
	 * their background image; screen 1 draws straight over it.
	 */
	public final void paint(Graphics g) {
		if(screenState == 1) {

			g.drawImage(Resources.menuBackground, this.width / 2, this.height / 2,
					Graphics.HCENTER | Graphics.VCENTER);

			g.setFont(AppConfig.menuFont);
			mainList.draw(g);
			g.setFont(AppConfig.defaultFont);

			// place and draw the ad banners
			GameState.setAdBounds(this.getWidth(), this.getHeight(), 2, this.getHeight() - 2);
			// Banner heights are capped at 30 pixels; for example, a 50-pixel top ad is resized to
			// its own width by 30.
			if(GameState.getTopAdHeight() >= 30)
				GameState.setTopAdSize(GameState.getTopAdWidth(), 30);
			if(GameState.getBottomAdHeight() >= 30)
				GameState.setBottomAdSize(GameState.getBottomAdWidth(), 30);
			if(GameState.adsEnabled()) 
			{
				GameState.drawTopAd(g);
				GameState.drawBottomAd(g);
			}
		}

		else if(screenState == 2) {
			// clear screen
			g.setColor(0xFFFFFF);
			g.fillRect(0, 0, width, height);
			g.drawImage(Resources.menuBackground, this.width / 2, this.height / 2,
					Graphics.HCENTER | Graphics.VCENTER);

			// draw categories list
			drawHeader(g, null, "Menu Catgory");
			g.setFont(AppConfig.menuFont);
			categoryList.draw(g);
			g.setFont(AppConfig.defaultFont);

			// show select and back
			drawFooter(g, "Back", "Select", null);

			if(GameState.getTopAdHeight() >= 30)
				GameState.setTopAdSize(GameState.getTopAdWidth(), 30);
			if(GameState.getBottomAdHeight() >= 30)
				GameState.setBottomAdSize(GameState.getBottomAdWidth(), 30);			
			GameState.setAdBounds(this.getWidth(), this.getHeight(), 20, this.getHeight() - 15);
			if(GameState.adsEnabled()) 
			{
				GameState.drawTopAd(g);
				GameState.drawBottomAd(g);
			}
		}

		// ** show dish
		else if(screenState == 3) {
			// clear screen
			g.setColor(0xFFFFFF);
			g.fillRect(0, 0, width, height);
			g.drawImage(Resources.menuBackground, this.width / 2, this.height / 2,
					Graphics.HCENTER | Graphics.VCENTER);

			// draw dish list
			drawHeader(g, null, categoryTitle);
			g.setFont(AppConfig.menuFont);
			dishList.draw(g);
			g.setFont(AppConfig.defaultFont);

			// show back and select
			drawFooter(g, "Back", "Select", null);

			GameState.setAdBounds(this.getWidth(), this.getHeight(), 20, this.getHeight() - 15);
			if(GameState.getTopAdHeight() >= 30)
				GameState.setTopAdSize(GameState.getTopAdWidth(), 30);
			if(GameState.getBottomAdHeight() >= 30)
				GameState.setBottomAdSize(GameState.getBottomAdWidth(), 30);			
			if(GameState.adsEnabled()) 
			{
				GameState.drawTopAd(g);
				GameState.drawBottomAd(g);
			}
		}
		// ** show description
		else if(screenState == 4) {
			// clear screen
			g.setColor(0xFFFFFF);
			g.fillRect(0, 0, width, height);
			g.drawImage(Resources.detailBackground, this.width / 2, this.height / 2,
					Graphics.HCENTER | Graphics.VCENTER);

			// draw description text
			drawHeader(g, null, dishTitle);
			// The text panel shows the part set by the last showDescription call, so a tab change
			// must call showDescription before the repaint.
			detailList.draw(g);
			textPanel.draw(g);

			// draw softkeys
			drawFooter(g, "Back", "", null);

			// place the ad banners; they are not drawn on this screen
			GameState.setAdBounds(this.getWidth(), this.getHeight(), 1, this.getHeight() - 2);
		}
	}

	// used for first screen...what to do when "ok" is given!
	private void handleOkPressed() {
		// Acts on the selected main menu index under the same flag cases as buildMainMenu, so each
		// index maps to the item shown there. Index 0 always fills the category list from
		// AppConfig.categoryNames and moves to screen 2, and the last index always leads to the
		// exit screen. For example, with both flags on, index 2 is Buy App and index 4 is Exit.
		if(GameState.adsEnabled()) 
		{
			if(!GameState.hasFreeApps() && GameState.hasBuyApp()) 
			{
				if(GameState.hasBuyApp()) 
				{
					if(mainList.selectedIndex == 0) 
					{
						System.out.println("cList.selectedItem>>>>>>>>>>>>>"+mainList.selectedIndex);
						categoryList.setItems("", AppConfig.categoryNames, null, this.width,this.height, "","");
						screenState = 2;
						if(GameState.adsEnabled()) {
							if(GameState.isTopAdSelected()) {
								GameState.setTopAdSelected(true);
								mainList.selectedIndex = -1;
							}
						}
					} 
					else if(mainList.selectedIndex == 1) 
					{
						GameState.openBuyApp();
						
					}
					else if(mainList.selectedIndex == 2) {
						midlet.showAbout();
					} 
					else if(mainList.selectedIndex == 3) {
						// Exit goes through GameState.showScreen when ads are on and straight to
						// the display otherwise.
						if(GameState.adsEnabled()) {
							GameState.showScreen(GameState.getExitScreen());
						}
						if(GameState.adsEnabled() == false) {
							EngineMidlet.display.setCurrent(GameState.getExitScreen());
						}
					}
				}
			} 
			else if(GameState.hasFreeApps() && !GameState.hasBuyApp()) 
			{
				if(mainList.selectedIndex == 0) 
				{
					categoryList.setItems("", AppConfig.categoryNames, null, this.width,this.height, "","");
					screenState = 2;
					if(GameState.adsEnabled()) {
						if(GameState.isTopAdSelected()) {
							GameState.setTopAdSelected(true);
							mainList.selectedIndex = -1;
						}
					}
				} 
				else if(mainList.selectedIndex == 1) 
				{
					GameState.openFreeApps();
					
				}
				else if(mainList.selectedIndex == 2) {
					midlet.showAbout();
				} 
				else if(mainList.selectedIndex == 3) {
					if(GameState.adsEnabled()) {
						GameState.showScreen(GameState.getExitScreen());
					}
					if(GameState.adsEnabled() == false) {
						EngineMidlet.display.setCurrent(GameState.getExitScreen());
					}
				}
			} 
			else if(GameState.hasFreeApps()) 
			{
				// Reached only with both flags on, since the two earlier cases took the mixed
				// combinations; this handles the five-item menu.
				if(GameState.hasBuyApp()) 
				{
					if(mainList.selectedIndex == 0) {
						categoryList.setItems("", AppConfig.categoryNames, null, this.width,this.height, "","");
						screenState = 2;
						if(GameState.adsEnabled()) {
							if(GameState.isTopAdSelected()) {
								GameState.setTopAdSelected(true);
								mainList.selectedIndex = -1;
							}
						}
					} 
					else if(mainList.selectedIndex == 1) 
					{
						GameState.openFreeApps();
						
					}
					else if(mainList.selectedIndex == 2) 
					{
						GameState.openBuyApp();
						
					}
					else if(mainList.selectedIndex == 3) 
					{
						System.out.println("Midlet ");
						System.out.println("Midlet "+midlet);
						midlet.showAbout();
					} 
					else if(mainList.selectedIndex == 4) {
						if(GameState.adsEnabled()) {
							GameState.showScreen(GameState.getExitScreen());
						}
						if(GameState.adsEnabled() == false) {
							EngineMidlet.display.setCurrent(GameState.getExitScreen());
						}
					}
				}
			} 
			else if(!GameState.hasBuyApp()) 
			{
				// Reached only with both flags off: the three-item menu of recipes, About and
				// Exit.
				if(mainList.selectedIndex == 0) {
					categoryList.setItems("", AppConfig.categoryNames, null, this.width,this.height, "","");
					screenState = 2;
					if(GameState.adsEnabled()) {
						if(GameState.isTopAdSelected()) {
							GameState.setTopAdSelected(true);
							mainList.selectedIndex = -1;
						}
					}
				} else if(mainList.selectedIndex == 1) {
					midlet.showAbout();
				} else if(mainList.selectedIndex == 2) {
					if(GameState.adsEnabled()) {
						GameState.showScreen(GameState.getExitScreen());
					}
					if(GameState.adsEnabled() == false) {
						EngineMidlet.display.setCurrent(GameState.getExitScreen());
					}
				}
			}
		} 
		else if(!GameState.adsEnabled()) 
		{
			if(!GameState.hasFreeApps() && GameState.hasBuyApp()) 
			{
				if(GameState.hasBuyApp()) 
				{
					System.out.println("...................Ok Keyy Pressed  5..........");
					if(mainList.selectedIndex == 0) 
					{
						categoryList.setItems("", AppConfig.categoryNames, null, this.width,
								this.height, "", "");
						screenState = 2;
					} 
					else if(mainList.selectedIndex == 1) 
					{
						GameState.openBuyApp();
						
					} 
					else if(mainList.selectedIndex == 2) 
					{
						midlet.showAbout();
					} 
					else if(mainList.selectedIndex == 3) 
					{
						if(GameState.adsEnabled()) {
							GameState.showScreen(GameState.getExitScreen());
						}
						if(GameState.adsEnabled() == false) {
							EngineMidlet.display.setCurrent(GameState.getExitScreen());
						}
					}
				}
			}
			else if(GameState.hasFreeApps() && !GameState.hasBuyApp()) 
			{
				if(mainList.selectedIndex == 0) 
				{
					categoryList.setItems("", AppConfig.categoryNames, null, this.width,this.height, "","");
					screenState = 2;
					if(GameState.adsEnabled()) {
						if(GameState.isTopAdSelected()) {
							GameState.setTopAdSelected(true);
							mainList.selectedIndex = -1;
						}
					}
				} 
				else if(mainList.selectedIndex == 1) 
				{
					GameState.openFreeApps();
					
				}
				else if(mainList.selectedIndex == 2) {
					midlet.showAbout();
				} 
				else if(mainList.selectedIndex == 3) {
					if(GameState.adsEnabled()) {
						GameState.showScreen(GameState.getExitScreen());
					}
					if(GameState.adsEnabled() == false) {
						EngineMidlet.display.setCurrent(GameState.getExitScreen());
					}
				}
			}
			else if (GameState.hasFreeApps()) 
			{
				if(GameState.hasBuyApp()) 
				{
					System.out.println("...................Ok Keyy Pressed  7..........");
					if(mainList.selectedIndex == 0) 
					{
						categoryList.setItems("", AppConfig.categoryNames, null, this.width,this.height, "","");
						screenState = 2;
						
					} 
					else if(mainList.selectedIndex == 1) 
					{
						GameState.openFreeApps();
						
					} 
					else if(mainList.selectedIndex == 2) 
					{
						// With ads off and the five-item menu, Buy App goes to midlet.buyApp
						// rather than the GameState.openBuyApp used in the other cases.
						midlet.buyApp();
					} 
					else if(mainList.selectedIndex == 3) 
					{
						midlet.showAbout();
					} 
					else if(mainList.selectedIndex == 4) 
					{
						if(GameState.adsEnabled()) {
							GameState.showScreen(GameState.getExitScreen());
						}
						if(GameState.adsEnabled() == false) {
							EngineMidlet.display.setCurrent(GameState.getExitScreen());
						}
					}
				}
			}
			else if (!GameState.hasBuyApp()) 
			{
				System.out.println("...................Ok Keyy Pressed  8..........");
				if(mainList.selectedIndex == 0) 
				{
					categoryList.setItems("", AppConfig.categoryNames, null, this.width, this.height, "", "");
					screenState = 2;
				} 
				else if(mainList.selectedIndex == 1) 
				{
					midlet.showAbout();
				} 
				else if(mainList.selectedIndex == 2) 
				{
					if(GameState.adsEnabled()) {
						GameState.showScreen(GameState.getExitScreen());
					}
					if(GameState.adsEnabled() == false) {
						EngineMidlet.display.setCurrent(GameState.getExitScreen());
					}
				}
			}
		}
	}

	/**
	 * Called only when categoryList.selectedIndex is 0 or more. A category named "Sweets" would
	 * give the title "Holi Sweets Item". The dish list is rebuilt on each call so it always
	 * matches the chosen category.
	 */
	private void openCategory() {
		screenState = 3;
		categoryIndex = categoryList.selectedIndex;
		categoryTitle = "Holi "+AppConfig.categoryNames[categoryIndex]+" Item";
		dishList.setItems(" ",
				AppConfig.dishNames[categoryIndex], null,
				AppConfig.screenWidth, AppConfig.screenHeight,"","");
	}
	
	/**
	 * Moves to screen 4, builds the title from the dish name plus " Menu", loads the current
	 * category's description file and shows the current tab. Only categories 0 to 3 have a file;
	 * for any other index the data loaded earlier stays. A failed load is printed, and
	 * showDescription still runs on whatever entries are present.
	 */
	private void openDish(int keyCode) {
		screenState = 4;
		dishIndex = dishList.selectedIndex;
		dishTitle = AppConfig.dishNames[categoryIndex][dishIndex]+" Menu";

		try 
		{
			if(dishList != null) {
				if(categoryIndex==0) 
				{
					descriptions.loadFile(DescriptionData.firstCategoryFile);
				} 
				else if(categoryIndex==1) 
				{
					descriptions.loadFile(DescriptionData.secondCategoryFile);
				} 
				else if(categoryIndex==2) 
				{
					descriptions.loadFile(DescriptionData.thirdCategoryFile);
				} 
				else if(categoryIndex==3) 
				{
					descriptions.loadFile(DescriptionData.fourthCategoryFile);
				}
			}
		} 
		catch (Exception e) 
		{
			System.out.println("Exception in Setting file for description");
			e.printStackTrace();
		}
		showDescription();
	}
	/**
	 * Splits the dish's entry on "~" and shows the part at detailList.currentTab; for example,
	 * entry "a~b~c" on tab 1 shows "b". Each entry therefore needs more parts than the highest tab
	 * index, and this must run again whenever the tab or dish changes.
	 */
	private void showDescription()
	{
		descriptionText = DescriptionData.entries[dishIndex];
		if(descriptions != null)
			descriptionLines = DescriptionData.split(descriptionText,"~");
				
		textPanel.setText(descriptionLines[detailList.currentTab], width,
							height);
	}
	/**
	 * Runs the key's own action first, then passes the same key to the list or panel of whatever
	 * screen is current afterwards, then repaints. A key that changes screens is therefore also
	 * handled by the new screen's list.
	 */
	public final void keyPressed(int keyCode) {

		switch(keyCode) {
		// With ads on, fire first opens whichever banner is selected; with no break, it then falls
		// into the KEY_NUM5 case and also acts on the current screen.
		case -5:
			if(GameState.adsEnabled()) {
				if(GameState.hasTopAd() && GameState.isTopAdSelected()) {
					GameState.openTopAd();
				} 
				if(GameState.hasBottomAd() && GameState.isBottomAdSelected()) {
					GameState.openBottomAd();
				}
			}
			// fire key also acts like key 5
		case KEY_NUM5: {
			// After each step forward, the main menu selection is reset the same way buildMainMenu
			// does it, so going back later shows the ad or the first item selected.
			if(screenState == 1) {
				handleOkPressed();
				if(GameState.adsEnabled()) {
					if(GameState.isTopAdSelected()) {
						GameState.setTopAdSelected(true);
						mainList.selectedIndex = -1;
					}
				} else {
					mainList.selectedIndex = 0;

				}
			} else if(screenState == 2) {
				if(categoryList.selectedIndex >= 0) {
					openCategory();
					if(GameState.adsEnabled()) {
						if(GameState.isTopAdSelected()) {
							GameState.setTopAdSelected(true);
							mainList.selectedIndex = -1;
						}
					} else {
						mainList.selectedIndex = 0;

					}
				}
			} else if(screenState == 3) {
				if(dishList.selectedIndex >= 0) {
					openDish(keyCode);
					if(GameState.adsEnabled()) {
						if(GameState.isTopAdSelected()) {
							GameState.setTopAdSelected(true);
							mainList.selectedIndex = -1;
						}
					} else {
						mainList.selectedIndex = 0;

					}
				}
			}
			break;
		}

		// Takes the same forward steps as fire and 5, but leaves the ad state and the main menu
		// selection unchanged.
		case -6: {
			if(screenState == 1) {
				handleOkPressed();
			} else if(screenState == 2) {
				if(categoryList.selectedIndex >= 0) {
					openCategory();
				}
			} else if(screenState == 3) {
				if(dishList.selectedIndex >= 0) {
					openDish(keyCode);
				}
			}
			break;
		}

		// right soft key
		case -7: {
			// go back one screen
			GameState.setBottomAdSelected(false);
			// Back steps up one screen; on the main menu it changes no screen.
			if(screenState == 2) {
				screenState = 1;
			} else if(screenState == 3) {
				screenState = 2;
			} else if(screenState == 4) {
				// Leaving the description resets to tab 0, so the next dish opens on its first
				// part and the footer arrow is cleared.
				detailList.currentTab = 0;
				screenState = 3;
			}
			break;
		}

		// left 
		case -3: {
			// Changing tab re-reads the entry so the text panel shows the part for the new tab.
			if(screenState == 4) {
				detailList.previousTab();
				showDescription();
			}
			break;
		}

		// right
		case -4: {
			if(screenState == 4) {
				detailList.nextTab();
				showDescription();
			}
			break;
		}

		}

		// Handle scrolling by passing key events down to the lists
		if(screenState == 1) {
			mainList.handleKey(keyCode);
		} else if(screenState == 2) {
			categoryList.handleKey(keyCode);
		} else if(screenState == 3) {
			dishList.handleKey(keyCode);
		} else if(screenState == 4) {
			// On the description screen the key also goes to the text panel, including left and
			// right after they have changed tab.
			textPanel.handleKey(keyCode);
		}

		this.repaint();
	}

	/**
	 * Counts calls, refreshes ads once the count reaches GameState.getRefreshInterval() and then
	 * starts again from 0. For example, an interval of 5 refreshes on every fifth call, and an
	 * interval of 0 or less refreshes on every call. It repaints on each call.
	 */
	final void advanceCounter() 
	{
		this.updateCounter++;

		System.out.println("...............addUpdateCounter......................"+this.updateCounter);
		
		if(this.updateCounter >= GameState.getRefreshInterval()) {
			GameState.refreshAds();
			System.out.println(".................inside update Counter.........................");
			
			this.updateCounter = 0;
		}
		this.repaint();

	}
	/**
	 * Schedules a RefreshTask for this canvas after 100 ms and then every 1000 ms, but only when
	 * no timer exists, so becoming visible twice does not start a second timer.
	 */
	protected final void showNotify() 
	{
		// Canvas is becoming visible.
		// Create a timer object.
		if(refreshTimer == null) {
			refreshTimer = new Timer();

			// Schedule tasks for the timer object.
			refreshTimer.schedule(new RefreshTask(this), 100, 1000);
		}

	}

	/**
	 * A cancelled java.util.Timer cannot schedule again, so the field is cleared to let the next
	 * showNotify create a fresh one.
	 */
	protected final void hideNotify() 
	{
		// Canvas is going out of view.
		// Cancel the timer. Don't keep consuming CPU cycles
		// if we aren't visible!
		if(refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
	}

}
