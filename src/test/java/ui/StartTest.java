package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.GameState;

public class StartTest
{
	@Test
	public void splashGivesWayToTheMainMenu() throws Exception
	{
		Phone.start();
		assertTrue(Phone.current() instanceof SplashCanvas);
		// The splash's own timer ends it after six paints, about five seconds.
		for(int i = 0; i < 200 && Phone.current() instanceof SplashCanvas; i++)
			Thread.sleep(50);
		assertTrue(Phone.current() instanceof MenuCanvas);
		assertEquals("Holi Recipie\nFree App\nBuy App\nAbout\nExit\n", Phone.screen());

		// Banners are capped at 30 px when the menu is drawn.
		GameState.setTopAdSize(176, 50);
		Phone.screen();
		assertEquals(30, GameState.getTopAdHeight());
	}
}
