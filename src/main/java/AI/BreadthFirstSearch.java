package AI;

import Tiles.Tile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

public class BreadthFirstSearch {

    //Modified version of BFS which only walks wall tiles, used to carve long, thin hallways
    public static ArrayList<Tile> BFS(Tile source, Tile destination, boolean makingHallways, boolean doorsCollide, boolean ignoreActors)
    {
        // Returns null when there is nothing to search for; addHallways passes a null destination
        // when no edge pair was found and treats null as "no hallway".
        if(destination == null || destination == source)
            return null;

        ArrayList<Tile> explored = new ArrayList<>();   //All explored nodes
        Queue<Tile> toExplore = new LinkedList<>();     //All nodes to be explored

        HashMap<Tile, Tile> parents = new HashMap<>();  //Map of key:selectedTile to value:parentTile, used to generate shortest path

        // The source has no parent, so the backtracking loop below must stop on reaching the
        // source rather than on a null parent.
        parents.put(source, null);

        explored.add(source);
        toExplore.add(source);

        while(toExplore.size() > 0) {

            Tile current = toExplore.remove();
            ArrayList<Tile> neighbors = current.getMovableNeighbors(makingHallways, doorsCollide, ignoreActors);

            for (Tile adjTile : neighbors) {

                boolean invalid = false;

                // Only unexplored wall tiles are enqueued, so a hallway never cuts through open
                // floor or existing rooms.
                if (!explored.contains(adjTile) && adjTile.getFacade().isWall()) {

                    //Checks if the current tile is a tile we could walk along (having more than 0 open tiles around it).
                    //This is to ensure that we still check all wall tiles, yet not punish the BFS by forcing it to
                    //walk along contiguous wall tiles.

                    if(adjTile.getMovableNeighbors(false, false, ignoreActors).size() > 0)
                        if(adjTile != destination)
                            invalid = true;
                    //A wall tile with open tiles around it is only allowed if it is the destination

                    if(!invalid) {
                        explored.add(adjTile);
                        parents.put(adjTile, current);   //Store the current tile with the given parent (its' parent)
                        toExplore.add(adjTile);
                    }
                }
            }
            // The destination's neighbours are still expanded before stopping; that is harmless
            // because its parent is already recorded.
            if(current == destination)
                break;
        }

        // The destination is a key only if it was reached.
        if(parents.containsKey(destination)) {
            // The path runs from destination back to source. For source A, then B, then
            // destination C, the result is [C, B, A].
            ArrayList<Tile> path = new ArrayList<>();
            Tile current = destination;

            //Work backwards from destination and get all tile parents to generate a path to destination
            while(current != source) {
                path.add(current);
                current = parents.get(current);
            }

            path.add(source);
            return path;    //Return generated path
        }
        return null;
    }
}
