/*
 * Searches breadth-first from source toward destination, stepping only onto unexplored wall tiles,
 * and returns the found path ordered from destination back to source. The parents map records
 * which tile each one was reached from, and explored keeps any tile from being queued twice. Null
 * comes back when destination is null, equals source or is never reached.
 */
package AI;

import Environment.Tiles.Tile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

// Specialized type of breadth-first search for use in hallway generation
public class BreadthFirstSearch {
    public static ArrayList<Tile> BFS(Tile source,
                                      Tile destination,
                                      boolean makingHallways,
                                      boolean doorsCollide,
                                      boolean ignoreActors)
    {
        if (destination == null || destination == source) return null;
        ArrayList<Tile> explored = new ArrayList<>();
        Queue<Tile> toExplore = new LinkedList<>();
        HashMap<Tile, Tile> parents = new HashMap<>();

        parents.put(source, null);

        explored.add(source);
        toExplore.add(source);

        while (toExplore.size() > 0)
        {
            Tile current = toExplore.remove();
            ArrayList<Tile> neighbors = current.getMovableNeighbors(makingHallways, doorsCollide, ignoreActors);
            for (Tile adjTile : neighbors)
            {
                boolean invalid = false;
                if (!explored.contains(adjTile) && adjTile.getFacade().isWall())
                {
                    // A wall tile touching any tile that getMovableNeighbors returns with both
                    // flags false is skipped, so the path tunnels only through wall away from open
                    // space; the destination is exempt from this check.
                    if (adjTile.getMovableNeighbors(false, false, ignoreActors).size() > 0 && adjTile != destination)
                    {
                        invalid = true;
                    }
                    if (!invalid)
                    {
                        explored.add(adjTile);
                        parents.put(adjTile, current);
                        toExplore.add(adjTile);
                    }
                }
            }
            if (current == destination) break;
        }

        ArrayList<Tile> path;

        if (parents.containsKey(destination))
        {
            path = new ArrayList<>();

            Tile current = destination;

            // Follows parent links back from destination; the loop stops at source, whose stored
            // parent is null, so that null is never followed.
            while (current != source)
            {
                path.add(current);
                current = parents.get(current);
            }
            path.add(source);

            return path;
        }
        return null;
    }
}
