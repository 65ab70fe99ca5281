/*
 * Holds the mutable state of one tile: the wall, hallway and door flags, a stored adjacent-wall
 * count, the actor standing on it, and a randomized display color. The color is rolled when the
 * tile is built and rolled again on every setWall call, so walls look dark and floor tiles show a
 * slightly varied gray. Player movement sets objectContained to null on the old tile before
 * setting the player on the new one.
 */
package Tiles;

import Environment.Floor;

import ObdeRio.GameActor;

import java.awt.Color;
import java.awt.Point;
import java.util.Random;

/**
 * Holds the details of a tile, such as the wall attribute, the color and the game actor contained here.
 */
public class TileFacade {
    private static Random rand = new Random();
    private boolean wall = false;
    private Floor floor;
    private boolean hallway = false;
    private boolean door = false;
    private int adjacentWalls = 0;
    private Point location;
    private Color color;
    /**
     * Holds one actor reference; setting a new actor replaces the old one.
     */
    private GameActor objectContained;

    TileFacade(Point location, Floor floor) {
        this.location = location;
        this.floor = floor;
        // Each channel is the matching Color.gray channel minus a random offset. With gray at 128,
        // red and blue land in 113..128 and green in 115..128.
        int r = (Color.gray.getRed() - rand.nextInt(16));
        int g = (Color.gray.getGreen() - rand.nextInt(14));
        int b = (Color.gray.getBlue() - rand.nextInt(16));
        this.color = new Color(r, g, b);
    }

    public Point getLocation() {
        return location;
    }

    public Color getColor() {
        return color;
    }

    public boolean isWall() {
        return wall;
    }

    public void setWall(boolean wall) {
        this.wall = wall;
        if (wall) {
            // Walls get each channel in 5..36, far darker than floor tiles. The color is re-rolled
            // on every call, even when the flag does not change.
            color = new Color(rand.nextInt(32) + 5, rand.nextInt(32) + 5, rand.nextInt(32) + 5);
        } else {
            int r = (Color.gray.getRed() - rand.nextInt(15));
            int g = (Color.gray.getGreen() - rand.nextInt(15));
            int b = (Color.gray.getBlue() - rand.nextInt(15));
            this.color = new Color(r, g, b);
        }
    }

    public void setHallway(boolean hallway) {
        this.hallway = hallway;
    }

    public boolean isHallway() {
        return hallway;
    }

    public int getAdjacentWalls() {
        return adjacentWalls;
    }

    public void setAdjacentWalls(int adjacentWalls) {
        this.adjacentWalls = adjacentWalls;
    }

    public GameActor getObjectContained() {
        return objectContained;
    }

    public void setObjectContained(GameActor objectContained) {
        this.objectContained = objectContained;
    }

    public void setDoor(boolean d) {
        this.door = d;
    }

    public boolean isDoor() {
        return this.door;
    }

    public Floor getFloor() {
        return floor;
    }
}
