/*
 * Holds a 5x5 board of 25 cells for a four-in-a-row game and chooses the moves of PLAYER_TWO
 * against PLAYER_ONE. getComputerMove tries a winning cell, then a blocking cell, then a random
 * draw. Each step relies on checkForWinner, which both reports the board state and passes the id
 * of a matched line to PreferenceManager.putWinLine. The cells listed in
 * Activity_Game_Five.Numberofvisible limit play: only they receive trial marks, only they fill the
 * random pool held in map, and only they count when deciding whether the game goes on.
 * Numberofvisible must be filled before construction or clearBoard, since both copy it into the
 * pool.
 */
package board.tictactoe.glow.lite.Five_Cross_Five;

import android.content.Context;
import android.view.View;

import board.tictactoe.glow.lite.utils.PreferenceManager;

import java.util.HashMap;
import java.util.Random;

/**
 * Extends View but keeps its game state in plain fields; the move choice reads only mBoard, so a
 * PLAYER_ONE move affects it only after setMove has written it.
 */
public class TicTacToeGame_Five extends View {

    public static final char PLAYER_ONE = 'X';
    /**
     * The marker is the digit zero, not a letter, so comparisons must use this constant rather
     * than a literal 'O'.
     */
    public static final char PLAYER_TWO = '0';
    /**
     * Fresh and cleared cells hold this, though the move logic treats any char other than the two
     * player marks as open.
     */
    public static final char EMPTY_SPACE = ' ';


    /**
     * Cells are row-major on a 5x5 grid: index i sits at row i/5, column i%5, so 13 is row 2,
     * column 3.
     */
    private static final int BOARD_SIZE = 25;

    /**
     * One char per cell, indexes 0 to 24; setMove writes without a bounds check, so any other
     * index throws ArrayIndexOutOfBoundsException.
     */
    private char mBoard[];

    /**
     * Ids 1 to 28, one for each four-cell line and shared by both players: 1-10 are horizontal
     * with two per row (columns 0-3, then 1-4), 11-20 vertical with two per column (rows 0-3, then
     * 1-4), 21-24 run down-right and 25-28 down-left.
     */
    int winLine1=1,winLine2=2,winLine3=3,winLine4=4,
            winLine5=5,winLine6=6,winLine7=7,winLine8=8,winLine9=9,winLine10=10,winLine11=11,
            winLine12=12,winLine13=13,winLine14=14,winLine15=15,winLine16=16,winLine17=17,winLine18=18,
            winLine19=19,winLine20=20,winLine21=21;


    /**
     * Last cell drawn from the pool; it is kept between calls and read by the loop condition in
     * getComputerMove, so an earlier draw can decide the exit when the pool has just been rebuilt.
     */
    int move;
    int winLine22=22,winLine23=23,winLine24=24,winLine25=25,winLine26=26,winLine27=27,winLine28=28;

    /**
     * Starts with every cell empty and the pool filled from the visible cells. map is assigned by
     * its field initializer, which runs before this body, so InitMap finds a non-null map here.
     */
    public TicTacToeGame_Five(Context context) {
        super(context);
        mBoard = new char[BOARD_SIZE];
        for (int i=0; i<BOARD_SIZE; i++) {
            mBoard[i] = EMPTY_SPACE;
        }

        InitMap();


    }

    /**
     * Pool of cells for random draws, each key mapped to itself; keys are unique, so a cell listed
     * twice in Numberofvisible enters once. Draws remove their cell, so it is not drawn again
     * until the pool is rebuilt.
     */
    HashMap<Integer,Integer> map = new HashMap<Integer, Integer>();
    /**
     * Adds to the current map rather than replacing it; clearBoard and getComputerMove assign a
     * new map first, so the pool then holds the visible cells only.
     */
    public void InitMap() {

        for (int i=0;i<Activity_Game_Five.Numberofvisible.size();i++)
        {
            // Each entry is unboxed to an int cell index; later it indexes mBoard, so it has to
            // lie in 0-24.
            int cell = Activity_Game_Five.Numberofvisible.get(i);
            map.put(cell,cell);
        }

    }
    /**
     * The int is boxed to an Integer key; removing a cell that is not in the pool leaves the pool
     * unchanged, and a null or empty map is skipped.
     */
    public void RemoveMapList(int num)
    {
        if (map!=null)
        {
            if (map.size()>0)
            {
                map.remove(num);
            }
        }
    }

    /**
     * Empties all 25 cells and replaces the pool, so cells drawn earlier become drawable again.
     * The win line id stored through PreferenceManager is not touched here.
     */
    public void clearBoard() {
        for (int i=0; i<BOARD_SIZE; i++) {
            mBoard[i] = EMPTY_SPACE;
        }
        map = new HashMap<Integer, Integer>();
        InitMap();
    }

    /**
     * Writes without checking whether the cell is taken, so it can overwrite a mark;
     * getComputerMove calls it only on cells its scans found free or on a draw that passed the
     * loop condition.
     */
    public void setMove(char player, int location) {
        mBoard[location] = player;
    }

    /**
     * Places PLAYER_TWO's move and returns its index. The steps run in order: a visible open cell
     * that completes a PLAYER_TWO line, then a cell that blocks a PLAYER_ONE line, then a random
     * pick from map. Any cell not holding PLAYER_ONE or PLAYER_TWO counts as open.
     */
    public int getComputerMove() {

        //--- See if there's a move O can make to win: the first visible cell that completes a line ---//
        for (int i=0; i<getBOARD_SIZE(); i++) {
            // Any char other than the two marks counts as open, so the scan also visits hidden
            // cells, which get no trial mark.
            if (mBoard[i] != PLAYER_ONE && mBoard[i] != PLAYER_TWO) {
                // curr keeps the cell's char so a trial that does not win can be undone at the
                // else below.
                char curr = mBoard[i];

                if (Activity_Game_Five.Numberofvisible.contains(i)) {
                    // Trial O on a visible cell, put back below when it does not win.
                    mBoard[i] = PLAYER_TWO;
                }

                // checkForWinner scans the whole board, so the result can come from a line that
                // does not include cell i. A PLAYER_ONE horizontal line is checked before any
                // PLAYER_TWO line, so it gives 2 and the trial is undone.
                int winner = checkForWinner();
                if (winner == 3) {
                    if(Activity_Game_Five.Numberofvisible.contains(i))
                    {
                        // The trial mark is already PLAYER_TWO; setMove rewrites it and the method
                        // ends with the cell kept.
                        setMove(PLAYER_TWO, i);
                        return i;
                    }
                    // An empty pool is rebuilt and the whole winning scan stops at this cell;
                    // control then goes to the blocking scan.
                    if (map.size() <= 0)
                    {
                        map = new HashMap<Integer, Integer>();
                        InitMap();
                        break;
                    }
                    // Reached only when cell i is hidden and O already holds a line. A value is
                    // drawn from the pool and removed from it, and the scan moves on to the next
                    // cell.
                    Random rand = new Random();
                    Object[] values = map.values().toArray();
                    move = (Integer) values[rand.nextInt(values.length)];
                    RemoveMapList(move);
                }
                else {
                    // Restores the saved char, leaving the board as it was before the trial.
                    mBoard[i] = curr;
                }
            }
        }

        //--- See if there's a move O can make to block X from winning ---//
        for (int i=0; i<getBOARD_SIZE(); i++) {
            // Same scan as above, but the trial mark is PLAYER_ONE: a visible cell where
            // PLAYER_ONE would complete a line is then claimed for PLAYER_TWO.
            if (mBoard[i] != PLAYER_ONE && mBoard[i] != PLAYER_TWO) {
                char curr = mBoard[i];

                if (Activity_Game_Five.Numberofvisible.contains(i)) {
                    mBoard[i] = PLAYER_ONE;
                }

                // Since the whole board is checked, a PLAYER_ONE line already on the board also
                // gives 2, and then the first visible open cell reached gets PLAYER_TWO. A
                // PLAYER_TWO line that comes earlier in checkForWinner's order returns 3 instead,
                // and the trial is undone.
                int winner = checkForWinner();

                if (winner == 2) {
                    if (Activity_Game_Five.Numberofvisible.contains(i)) {
                        // Overwrites the trial PLAYER_ONE mark with PLAYER_TWO on the same cell,
                        // which both occupies the cell and removes the trial.
                        setMove(PLAYER_TWO, i);
                        return i;
                    }
                    // Same rebuild-and-stop rule as the winning scan; after break the random draw
                    // runs.
                    if (map.size() <= 0)
                    {
                        map = new HashMap<Integer, Integer>();
                        InitMap();
                        break;
                    }
                    // Cell i is hidden and PLAYER_ONE already holds a line: one cell is drawn and
                    // removed from the pool but not played, and the scan continues.
                    Random rand = new Random();
                    Object[] values = map.values().toArray();
                    move = (Integer) values[rand.nextInt(values.length)];
                    RemoveMapList(move);
                }
                else {
                    mBoard[i] = curr;
                }
            }
        }

        //--- Generate random move ---//
        do {
            // Draws repeat until one lands on an unoccupied cell. Each draw shrinks the pool; an
            // empty pool is rebuilt and the draws go on while move, the last one, is occupied.
            if (map.size() <= 0)
            {
                // continue in a do-while jumps straight to the condition, so the rebuilt pool is
                // not drawn from on this pass; the next pass draws from it.
                map = new HashMap<Integer, Integer>();
                InitMap();
                continue;
            }
            // The pool's values are copied to an array and one index is picked uniformly. If the
            // array is [3, 7, 12], nextInt(3) returning 1 gives move 7, which is then removed so
            // the pool holds 3 and 12.
            Random rand = new Random();
            Object[] values = map.values().toArray();
            move = (Integer) values[rand.nextInt(values.length)];
            RemoveMapList(move);
        } while (mBoard[move] == PLAYER_ONE || mBoard[move] == PLAYER_TWO);

        // Every draw comes from the visible cells, so the loop needs an open visible cell to end
        // on a draw; the cell it ends on is claimed for PLAYER_TWO.
        setMove(PLAYER_TWO, move);
        return move;
    }


    /**
     * Returns 2 when PLAYER_ONE holds four in a row, 3 when PLAYER_TWO does, 0 while a visible
     * cell is still open, and 1 otherwise. Before returning a win it stores the matched winLine id
     * through PreferenceManager.putWinLine, so the trial calls made from getComputerMove also
     * overwrite that stored id.
     */
    public int checkForWinner() {

        //--- Horizontal Wins ---//
        if (mBoard[0] == PLAYER_ONE && mBoard[1] == PLAYER_ONE && mBoard[2] == PLAYER_ONE && mBoard[3] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine1);
            return 2;
        }


        // Horizontal lines go two per row: row r covers cells 5r to 5r+3 and 5r+1 to 5r+4, so row
        // 1 gives 5-8 (id 3) and 6-9 (id 4).
        if (mBoard[1] == PLAYER_ONE && mBoard[2] == PLAYER_ONE && mBoard[3] == PLAYER_ONE && mBoard[4] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine2);
            return 2;
        }

        if (mBoard[5] == PLAYER_ONE && mBoard[6] == PLAYER_ONE && mBoard[7] == PLAYER_ONE && mBoard[8] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine3);
            return 2;
        }

        if (mBoard[6] == PLAYER_ONE && mBoard[7] == PLAYER_ONE && mBoard[8] == PLAYER_ONE && mBoard[9] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine4);
            return 2;
        }

        if (mBoard[10] == PLAYER_ONE && mBoard[11] == PLAYER_ONE && mBoard[12] == PLAYER_ONE && mBoard[13] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine5);
            return 2;
        }

        if (mBoard[11] == PLAYER_ONE && mBoard[12] == PLAYER_ONE && mBoard[13] == PLAYER_ONE && mBoard[14] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine6);
            return 2;
        }

        if (mBoard[15] == PLAYER_ONE && mBoard[16] == PLAYER_ONE && mBoard[17] == PLAYER_ONE && mBoard[18] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine7);
            return 2;
        }

        if (mBoard[16] == PLAYER_ONE && mBoard[17] == PLAYER_ONE && mBoard[18] == PLAYER_ONE && mBoard[19] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine8);
        return 2;
        }

        if (mBoard[20] == PLAYER_ONE && mBoard[21] == PLAYER_ONE && mBoard[22] == PLAYER_ONE && mBoard[23] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine9);
                    return 2;
        }

        if (mBoard[21] == PLAYER_ONE && mBoard[22] == PLAYER_ONE && mBoard[23] == PLAYER_ONE && mBoard[24] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine10);
            return 2;
        }



        // PLAYER_TWO's horizontals are checked only after all of PLAYER_ONE's, so on a board
        // holding a horizontal line of each the result is 2. The stored id matches the PLAYER_ONE
        // check on the same cells.
        if (mBoard[0] == PLAYER_TWO && mBoard[1] == PLAYER_TWO && mBoard[2] == PLAYER_TWO && mBoard[3] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine1);
            return 3;
        }

        if (mBoard[1] == PLAYER_TWO && mBoard[2] == PLAYER_TWO && mBoard[3] == PLAYER_TWO && mBoard[4] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine2);
            return 3;
        }

        if (mBoard[5] == PLAYER_TWO && mBoard[6] == PLAYER_TWO && mBoard[7] == PLAYER_TWO && mBoard[8] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine3);
            return 3;
        }

        if (mBoard[6] == PLAYER_TWO && mBoard[7] == PLAYER_TWO && mBoard[8] == PLAYER_TWO && mBoard[9] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine4);
            return 3;
        }

        if (mBoard[10] == PLAYER_TWO && mBoard[11] == PLAYER_TWO && mBoard[12] == PLAYER_TWO && mBoard[13] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine5);
            return 3;
        }

        if (mBoard[11] == PLAYER_TWO && mBoard[12] == PLAYER_TWO && mBoard[13] == PLAYER_TWO && mBoard[14] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine6);
            return 3;
        }

        if (mBoard[15] == PLAYER_TWO && mBoard[16] == PLAYER_TWO && mBoard[17] == PLAYER_TWO && mBoard[18] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine7);
            return 3;
        }

        if (mBoard[16] == PLAYER_TWO && mBoard[17] == PLAYER_TWO && mBoard[18] == PLAYER_TWO && mBoard[19] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine8);
            return 3;
        }

        if (mBoard[20] == PLAYER_TWO && mBoard[21] == PLAYER_TWO && mBoard[22] == PLAYER_TWO && mBoard[23] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine9);
            return 3;
        }

        if (mBoard[21] == PLAYER_TWO && mBoard[22] == PLAYER_TWO && mBoard[23] == PLAYER_TWO && mBoard[24] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine10);
            return 3;
        }



        //--- Vertical Wins ---//
        if (mBoard[0] == PLAYER_ONE && mBoard[5] == PLAYER_ONE && mBoard[10] == PLAYER_ONE && mBoard[15] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine11);
            return 2;
        }
        // Vertical lines step by 5: column c covers c, c+5, c+10, c+15, then c+5 to c+20, giving
        // ids 11 and 12 for column 0.
        if (mBoard[5] == PLAYER_ONE && mBoard[10] == PLAYER_ONE && mBoard[15] == PLAYER_ONE && mBoard[20] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine12);
            return 2;
        }

        if (mBoard[1] == PLAYER_ONE && mBoard[6] == PLAYER_ONE && mBoard[11] == PLAYER_ONE && mBoard[16] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine13);
            return 2;
        }

        if (mBoard[6] == PLAYER_ONE && mBoard[11] == PLAYER_ONE && mBoard[16] == PLAYER_ONE && mBoard[21] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine14);
            return 2;
        }

        if (mBoard[2] == PLAYER_ONE && mBoard[7] == PLAYER_ONE && mBoard[12] == PLAYER_ONE && mBoard[17] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine15);
            return 2;
        }
        if (mBoard[7] == PLAYER_ONE && mBoard[12] == PLAYER_ONE && mBoard[17] == PLAYER_ONE && mBoard[22] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine16);
            return 2;
        }

        if (mBoard[3] == PLAYER_ONE && mBoard[8] == PLAYER_ONE && mBoard[13] == PLAYER_ONE && mBoard[18] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine17);
            return 2;
        }
        if (mBoard[8] == PLAYER_ONE && mBoard[13] == PLAYER_ONE && mBoard[18] == PLAYER_ONE && mBoard[23] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine18);
            return 2;
        }

        if (mBoard[4] == PLAYER_ONE && mBoard[9] == PLAYER_ONE && mBoard[14] == PLAYER_ONE && mBoard[19] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine19);
            return 2;
        }
        if (mBoard[9] == PLAYER_ONE && mBoard[14] == PLAYER_ONE && mBoard[19] == PLAYER_ONE && mBoard[24] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine20);
            return 2;
        }

       // A PLAYER_TWO vertical line is found before any PLAYER_ONE diagonal, since the verticals
       // of both players come before the diagonals.
       if (mBoard[0] == PLAYER_TWO && mBoard[5] == PLAYER_TWO && mBoard[10] == PLAYER_TWO && mBoard[15] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine11);
            return 3;
        }
        if (mBoard[5] == PLAYER_TWO && mBoard[10] == PLAYER_TWO && mBoard[15] == PLAYER_TWO && mBoard[20] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine12);
            return 3;
        }

        if (mBoard[1] == PLAYER_TWO && mBoard[6] == PLAYER_TWO && mBoard[11] == PLAYER_TWO && mBoard[16] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine13);
            return 3;
        }

        if (mBoard[6] == PLAYER_TWO && mBoard[11] == PLAYER_TWO && mBoard[16] == PLAYER_TWO && mBoard[21] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine14);
            return 3;
        }

        if (mBoard[2] == PLAYER_TWO && mBoard[7] == PLAYER_TWO && mBoard[12] == PLAYER_TWO && mBoard[17] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine15);
            return 3;
        }
        if (mBoard[7] == PLAYER_TWO && mBoard[12] == PLAYER_TWO && mBoard[17] == PLAYER_TWO && mBoard[22] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine16);
            return 3;
        }

        if (mBoard[3] == PLAYER_TWO && mBoard[8] == PLAYER_TWO && mBoard[13] == PLAYER_TWO && mBoard[18] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine17);
            return 3;
        }
        if (mBoard[8] == PLAYER_TWO && mBoard[13] == PLAYER_TWO && mBoard[18] == PLAYER_TWO && mBoard[23] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine18);
            return 3;
        }

        if (mBoard[4] == PLAYER_TWO && mBoard[9] == PLAYER_TWO && mBoard[14] == PLAYER_TWO && mBoard[19] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine19);
            return 3;
        }
        if (mBoard[9] == PLAYER_TWO && mBoard[14] == PLAYER_TWO && mBoard[19] == PLAYER_TWO && mBoard[24] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine20);
            return 3;
        }

        //--- Diagonal Wins ---///
        if (mBoard[5] == PLAYER_ONE && mBoard[11] == PLAYER_ONE && mBoard[17] == PLAYER_ONE && mBoard[23] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine21);
            return 2;
        }
        // Down-right diagonals step by 6: the main one gives 0-6-12-18 and 6-12-18-24, with
        // 5-11-17-23 below it and 1-7-13-19 above it.
        if (mBoard[0] == PLAYER_ONE && mBoard[6] == PLAYER_ONE && mBoard[12] == PLAYER_ONE && mBoard[18] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine22);
            return 2;
        }

        if (mBoard[6] == PLAYER_ONE && mBoard[12] == PLAYER_ONE && mBoard[18] == PLAYER_ONE && mBoard[24] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine23);
            return 2;
        }
        if (mBoard[1] == PLAYER_ONE && mBoard[7] == PLAYER_ONE && mBoard[13] == PLAYER_ONE && mBoard[19] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine24);
            return 2;
        }

        if (mBoard[5] == PLAYER_TWO && mBoard[11] == PLAYER_TWO && mBoard[17] == PLAYER_TWO && mBoard[23] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine21);
            return 3;
        }
        if (mBoard[0] == PLAYER_TWO && mBoard[6] == PLAYER_TWO && mBoard[12] == PLAYER_TWO && mBoard[18] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine22);
            return 3;
        }

        if (mBoard[6] == PLAYER_TWO && mBoard[12] == PLAYER_TWO && mBoard[18] == PLAYER_TWO && mBoard[24] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine23);
            return 3;
        }
        if (mBoard[1] == PLAYER_TWO && mBoard[7] == PLAYER_TWO && mBoard[13] == PLAYER_TWO && mBoard[19] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine24);
            return 3;
        }

        // Down-left diagonals step by 4, for example 3-7-11-15 (id 25) and 8-12-16-20 (id 27);
        // cell 12 lies on four of the eight diagonals.
        if (mBoard[3] == PLAYER_ONE && mBoard[7] == PLAYER_ONE && mBoard[11] == PLAYER_ONE && mBoard[15] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine25);
            return 2;
        }
        if (mBoard[4] == PLAYER_ONE && mBoard[8] == PLAYER_ONE && mBoard[12] == PLAYER_ONE && mBoard[16] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine26);
            return 2;
        }

        if (mBoard[8] == PLAYER_ONE && mBoard[12] == PLAYER_ONE && mBoard[16] == PLAYER_ONE && mBoard[20] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine27);
            return 2;
        }
        if (mBoard[9] == PLAYER_ONE && mBoard[13] == PLAYER_ONE && mBoard[17] == PLAYER_ONE && mBoard[21] == PLAYER_ONE) {
            PreferenceManager.putWinLine(winLine28);
            return 2;
        }




        if (mBoard[3] == PLAYER_TWO && mBoard[7] == PLAYER_TWO && mBoard[11] == PLAYER_TWO && mBoard[15] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine25);
            return 3;
        }
        if (mBoard[4] == PLAYER_TWO && mBoard[8] == PLAYER_TWO && mBoard[12] == PLAYER_TWO && mBoard[16] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine26);
            return 3;
        }

        if (mBoard[8] == PLAYER_TWO && mBoard[12] == PLAYER_TWO && mBoard[16] == PLAYER_TWO && mBoard[20] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine27);
            return 3;
        }
        if (mBoard[9] == PLAYER_TWO && mBoard[13] == PLAYER_TWO && mBoard[17] == PLAYER_TWO && mBoard[21] == PLAYER_TWO) {
            PreferenceManager.putWinLine(winLine28);
            return 3;
        }
        //--- Check for tie ---//
        for (int i=0; i<getBOARD_SIZE(); i++) {
            //--- If we find an open visible cell, the game is not over ---//
            if (Activity_Game_Five.Numberofvisible.contains(i))
                if (mBoard[i] != PLAYER_ONE && mBoard[i] != PLAYER_TWO) {
                    // This loop runs only after all 28 lines fail for both players, so a win is
                    // always reported first. Hidden cells are skipped, so once every visible cell
                    // holds a mark the result is 1 even if hidden cells are still empty.
                    return 0;
                }
        }

        //--- If we make it through the previous loop, all places are taken, so it's a tie ---//
        return 1;

    }

    /**
     * Static, so the move loops read it without needing another instance; it returns the same 25
     * used to size mBoard.
     */
    public static int getBOARD_SIZE() {
        return BOARD_SIZE;
    }
}
