/*
 * Static helpers for screen text and rows of buttons. They centre a string within a width (176 by
 * default), and place buttons side by side by setting each one's c and appending it to the given
 * list.
 */
package railcraft.gui;

import java.util.List;

import unnamed.mq;

public class GuiTools {

	public static void drawCenteredString(mq fontRenderer, String s, int y) {
		drawCenteredString(fontRenderer, s, y, 176);
	}

	public static void drawCenteredString(mq fontRenderer, String s, int y, int xSize) {
		int sWidth = fontRenderer.a(s);
		// For example, xSize 176 and a string 60 wide gives 88 - 30 = 58.
		int sPos = xSize / 2 - sWidth / 2;
		fontRenderer.b(s, sPos, y, 0x404040);
	}

	public static void newButtonRowAuto(List controlList, int xStart, int xSize, List buttons) {
		int buttonWidth = 0;
		for (GuiBetterButton button : (List<GuiBetterButton>) buttons)
			buttonWidth += button.getWidth();
		int remaining = xSize - buttonWidth;
		// The leftover width is split into size + 1 equal gaps. With two 50-wide buttons in 176,
		// remaining is 76 and spacing is 25, so the buttons land at xStart + 25 and xStart + 100.
		// The remainder from the division is left on the right.
		int spacing = remaining / (buttons.size() + 1);
		int pointer = 0;
		for (GuiBetterButton button : (List<GuiBetterButton>) buttons) {
			pointer += spacing;
			button.c = xStart + pointer;
			pointer += button.getWidth();
			controlList.add(button);
		}
	}

	public static void newButtonRow(List controlList, int xStart, int spacing, List buttons) {
		int pointer = 0;
		for (GuiBetterButton button : (List<GuiBetterButton>) buttons) {
			// Each button starts right after the previous one plus a fixed gap, so the row's total
			// width is not checked against anything.
			button.c = xStart + pointer;
			pointer += button.getWidth() + spacing;
			controlList.add(button);
		}
	}
}
