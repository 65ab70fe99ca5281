package Game;

import Tiles.TileManager;

import java.awt.Point;

/**
 * Window onto the map in pixel coordinates; right - left always equals width and bottom - top
 * always equals height.
 */
public class Camera {
	// represents a 'camera' or projection window from which to view parts of the game and interface

	private int left  =   0;
	private int right;
	private int top   =   0;
	private int bottom;

	private int width;
	private int height;


	Camera(int width, int height) {

		this.right = width;
		this.bottom = height;

		this.width = width;
		this.height = height;
	}

	/**
	 * Both edges move by the same amount, so the window keeps its size.
	 */
	void translate(int x, int y) {

		this.right += x;
		this.left += x;

		this.top += y;
		this.bottom += y;
	}

	void centerOn(Point tileIndex) {

		int tileSize = TileManager.getTileSize();
		// representing a point on the map in terms of screen coordinates
		this.left = tileIndex.x * tileSize - this.width / 2 + 160;
		// With tileSize 32, x = 10 and width 640, left = 160 and right = 800.
		this.right = tileIndex.x * tileSize + this.width / 2 + 160;

		this.top = tileIndex.y * tileSize - this.height / 2 + 128;
		this.bottom = tileIndex.y * tileSize + this.height / 2 + 128;
	}

	public int getLeft() {
		return this.left;
	}

	public int getRight() {
		return this.right;
	}

	public int getTop() {
		return this.top;
	}

	public int getBottom() {
		return this.bottom;
	}
}
