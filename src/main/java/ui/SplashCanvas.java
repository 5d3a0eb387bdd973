package ui;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AppConfig;
import unnamed.GameState;
import unnamed.Resources;

/**
 * Startup splash screen. A timer repaints it about once a second, and each paint advances the
 * frame counter.
 */
public final class SplashCanvas extends Canvas 
{
	/* Image variable to hold splash screen. */
	private Image imgSplash, imgTemp;
	/**
	 * Counts paint calls, not seconds. Key presses also repaint, so they move the splash forward
	 * faster.
	 */
	private int paintCount = 0;
   public  MenuCanvas menu;

	/* Timer object used for repeatative repainting at every 1000 msec. */
	private Timer myTimer;
	
	SplashCanvas(EngineMidlet m) 
	{
		setFullScreenMode(true);
		try 
		{
			imgSplash = Image.createImage("/ui/migital2.png");
			imgTemp = Image.createImage("/ui/ui.png");
		}catch(Exception e) 
		{
			System.out.println("Exception in loading image");
			e.printStackTrace();
		}
		new Resources();

		// The screen size must be stored before MenuCanvas is built, because its constructor
		// copies these values.
		AppConfig.screenWidth = this.getWidth();
		AppConfig.screenHeight = this.getHeight();
		menu = new MenuCanvas(this, m);

		myTimer = new Timer();
		// The first tick comes after 100 ms, then one every 1000 ms.
		myTimer.schedule(new FrameTask(this), 100,1000);
	}

	/* Overrides the paint method of Canvas class. */
	public final void paint(Graphics g) 
	{
		++paintCount;

		// Paints 1 and 2 show the splash image. Paints 3 to 6 show the second image.
		if(paintCount<3)
			g.drawImage(imgSplash,getWidth()/2, getHeight()/2, Graphics.HCENTER  | Graphics.VCENTER);
		else if(paintCount>=3 && paintCount <= 6)
			g.drawImage(imgTemp,getWidth()/2, getHeight()/2, Graphics.HCENTER  | Graphics.VCENTER);

		// after the splash frames, stop the timer once resources are ready
		if (paintCount>=6 && Resources.loaded)
		{
			// Stopping the timer also stops the automatic paints.
			myTimer.cancel();
			GameState.onSplashFinished();
		}
	}
	
	 final void repaintNow() {
	        repaint();
	        
	        // Forces an immediate repaint...
	        serviceRepaints();
	    }

	public final void keyPressed(int keyCode)
	{
		repaintNow();
	}
	
}
