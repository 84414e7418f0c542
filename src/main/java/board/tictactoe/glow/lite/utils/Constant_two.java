package board.tictactoe.glow.lite.utils;

import java.util.ArrayList;

/**
 * Level data of the 7 x 7 board (levels 34 to 140), the counterpart of Constant for the smaller
 * boards.
 */
public class Constant_two
{
    /**
     * The 49 cells of the 7 x 7 board for the stored level, 1 for a playable cell and 0 for a
     * blocked one. It is empty for levels outside 34 to 140.
     */
    public static ArrayList<Integer> Level_1 = new ArrayList<>();

    public static boolean IsRetry = false;

    /**
     * Rebuilds Level_1 for the level PreferenceManager.GETLEVEL() returns. No level has blocked
     * cells, so every cell of a 7 x 7 level is playable.
     */
    public static void Level_1()
    {
        Level_1.clear();
        int Level = PreferenceManager.GETLEVEL();
        if (Level >= 34 && Level <= 140)
        {
            for (int i = 0; i < 49; i++)
            {
                Level_1.add(1);
            }
        }
    }
}
