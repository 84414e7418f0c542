/*
 * Keeps a 6x6 board of 36 cells in row-major order and plays the PLAYER_TWO side of a
 * five-in-a-row game on it. The caller places marks with setMove, reads the game state from
 * checkForWinner, and asks getComputerMove for a reply, which tries to win, then to block, then
 * picks at random. Only cells listed in the static Activity_Game_Six.Numberofvisible get trial
 * marks, enter the random pool or count toward a draw, and that list is read each time the pool is
 * filled. The board array, the pool map and the last drawn move are shared across calls, and
 * clearBoard resets the board and pool together. checkForWinner records the deciding line through
 * PreferenceManager.putWinLine as a side effect, including during the computer's trial placements.
 */
package board.tictactoe.glow.lite.Six_Cross_Six;

import android.content.Context;
import android.view.View;

import board.tictactoe.glow.lite.utils.PreferenceManager;

import java.util.HashMap;
import java.util.Random;

/**
 * Extends View, but the shown constructor only passes the context to View and then sets up the
 * board and the random pool.
 */
public class TicTacToeGame_Six extends View {
    /**
     * The 36 cells form 6 rows of 6, with index = row * 6 + column, so cell 20 is row 3, column 2
     * (counting from 0).
     */
    private static final int BOARD_SIZE = 36;
    public static final char PLAYER_ONE = 'X';
    /**
     * This is the digit character '0', not the letter O, and every comparison in this class uses
     * this exact char.
     */
    public static final char PLAYER_TWO = '0';
    /**
     * The checks treat any char other than the two player marks as free, so EMPTY_SPACE matters
     * only as the value written on reset.
     */
    public static final char EMPTY_SPACE = ' ';
    /**
     * Pool of candidate cells for random moves, each stored with key and value both equal to the
     * cell index; entries are removed as they are drawn and the pool is refilled from the visible
     * list once empty and at each clearBoard.
     */
    HashMap<Integer, Integer> map = new HashMap<>();
    /**
     * Public and row-major. setMove writes it for good, while getComputerMove writes trial marks
     * and puts back the saved value after a miss.
     */
    public char[] mBoard = new char[BOARD_SIZE];
    /**
     * Holds the last cell drawn from the pool. It persists between calls and is what the random
     * pass returns.
     */
    int move;

    public TicTacToeGame_Six(Context context) {
        super(context);

        for (int i = 0; i < BOARD_SIZE; i++) {
            mBoard[i] = EMPTY_SPACE;
        }

        // The pool is built from the visible list as it is at construction, so an empty list here
        // leaves the pool empty until a later refill.
        InitMap();
    }

    /**
     * Adds entries without clearing the map first. Duplicates in the visible list collapse because
     * key and value are the same index, and callers that need a fresh pool assign a new map before
     * calling this.
     */
    public void InitMap() {
        // Fill the map with the visible cell positions
        for (int i = 0; i < Activity_Game_Six.Numberofvisible.size(); i++) {
            int x = Activity_Game_Six.Numberofvisible.get(i);
            map.put(x, x);
        }
    }

    /**
     * The int is boxed to an Integer key for HashMap.remove, so the entry for that cell index is
     * dropped. An absent key is a no-op, and the size test only skips the call on an empty pool.
     */
    public void RemoveMapList(int pos) {
        if (map != null) {
            if (map.size() > 0) {
                map.remove(pos);
            }
        }
    }

    // Functions to manage your board of TicTacToe
    public void clearBoard() {
        // The board is reset and the random pool refilled for the new game.
        for (int i = 0; i < BOARD_SIZE; i++) {
            mBoard[i] = EMPTY_SPACE;
        }
        // Assigning a new map drops any undrawn leftovers, so InitMap refills the pool with
        // exactly the current visible cells.
        map = new HashMap<Integer, Integer>();
        InitMap();
    }

    //setMove to add move in board
    public void setMove(char player, int location) {
        // Overwrites without checking occupancy or visibility. An index outside 0..35 throws
        // ArrayIndexOutOfBoundsException.
        mBoard[location] = player;
    }

    /**
     * Chooses and places a PLAYER_TWO mark, returning its index. Three passes run in order: take a
     * visible free cell where a PLAYER_TWO mark would complete five, block a visible cell
     * where a PLAYER_ONE mark would complete five, then fall back to a random free cell from the
     * pool.
     */
    public int getComputerMove() {
        for (int location = 0; location < getBOARD_SIZE(); location++) {
            if (mBoard[location] == PLAYER_ONE || mBoard[location] == PLAYER_TWO)
                continue;
            // Saves whatever non-mark char the cell holds so that a miss restores it exactly
            // rather than forcing EMPTY_SPACE.
            char curr = mBoard[location];
            // A visible cell gets a trial PLAYER_TWO mark, restored from curr on a miss; every
            // checkForWinner call that finds a line also calls PreferenceManager.putWinLine.
            if(Activity_Game_Six.Numberofvisible.contains(location)) {
                mBoard[location]= PLAYER_TWO;
            }
            // A 3 can also come from a PLAYER_TWO line already on the board, whether or not a
            // trial mark was placed.
            int winner = checkForWinner();
            if (winner == 3) {
                if (Activity_Game_Six.Numberofvisible.contains(location)) {
                    setMove(PLAYER_TWO, location);
                    return location;
                } else if (map.size() <= 0) {
                    map = new HashMap<Integer, Integer>();
                    InitMap();
                    break;
                } else {
                    // Otherwise one pool entry is drawn into move and removed without being
                    // placed, and the pass goes on to the next cell.
                    Random random = new Random();
                    Object[] values = map.values().toArray();
                    move = (int) values[random.nextInt(values.length)];
                    RemoveMapList(move);
                }
            } else
                mBoard[location] = curr;
        }
        for (int location = 0; location < getBOARD_SIZE(); location++) {
            if (mBoard[location] == PLAYER_ONE || mBoard[location] == PLAYER_TWO)
                continue;
            char curr = mBoard[location];
            // The trial here is a PLAYER_ONE mark, used to see whether the opponent could complete
            // a line on this cell. It is replaced by PLAYER_TWO on a hit or restored from curr on
            // a miss.
            if(Activity_Game_Six.Numberofvisible.contains(location)) {
                mBoard[location]= PLAYER_ONE;
            }
            // checkForWinner stops at the first match in its fixed order, so a PLAYER_TWO row
            // already on the board returns 3 and hides a PLAYER_ONE column threat from this test.
            int winner = checkForWinner();
            if (winner == 2) {
                if (Activity_Game_Six.Numberofvisible.contains(location)) {
                    setMove(PLAYER_TWO, location);
                    return location;
                } else if (map.size() <= 0) {
                    map = new HashMap<Integer, Integer>();
                    InitMap();
                    break;
                } else {
                    Random random = new Random();
                    Object[] values = map.values().toArray();
                    move = (int) values[random.nextInt(values.length)];
                    RemoveMapList(move);
                }
            } else
                mBoard[location] = curr;
        }
        // Pick random positions from the map until a free cell is found
        while (true) {
            // Draws until an unoccupied cell comes up. When the pool runs dry it is refilled and
            // the draws go on from it.
            if (map.size() <= 0) {
                map = new HashMap<Integer, Integer>();
                InitMap();
                continue;
            } else {
                // A new Random is made for each draw. The values array is a snapshot of the pool,
                // and nextInt(length) picks an index from 0 to length - 1, so every remaining
                // entry is equally likely.
                Random random = new Random();
                Object[] values = map.values().toArray();
                move = (int) values[random.nextInt(values.length)];
                // The drawn cell is removed before the occupancy test, so each cell is drawn at
                // most once per pool fill, and a fill that holds a free cell ends the loop.
                RemoveMapList(move);
                if (mBoard[move] == PLAYER_ONE || mBoard[move] == PLAYER_TWO)
                    continue;
                else
                    break;
            }
        }
        if (move != -1) {
            // The pool holds only visible cells, so the random pick is visible through pool
            // membership rather than through its own check. It is written as PLAYER_TWO and
            // returned like the other two passes.
            setMove(PLAYER_TWO, move);
        }
        return move;
    }

    //checkForWinner returns 0 if the game goes on, 1 for a draw, 2 if PLAYER_ONE wins, 3 if PLAYER_TWO wins
    public int checkForWinner() {
        //check for PLAYER_ONE winning on the rows from left to right
        if (mBoard[0] == PLAYER_ONE && mBoard[1] == PLAYER_ONE && mBoard[2] == PLAYER_ONE && mBoard[3] == PLAYER_ONE && mBoard[4] == PLAYER_ONE) {
            // Returns 0 while play continues, 1 for a draw, 2 when PLAYER_ONE has five in a line
            // and 3 for PLAYER_TWO. Checks run in a fixed order, with all PLAYER_ONE rows before
            // any PLAYER_TWO row, so the first matching line decides. The matching line passes its
            // number to PreferenceManager.putWinLine: 1-12 for rows, 13-24 for columns and 25-32 for
            // diagonals, with the same number for either player.
            PreferenceManager.putWinLine(1);
            return 2;
        } else if (mBoard[1] == PLAYER_ONE && mBoard[2] == PLAYER_ONE && mBoard[3] == PLAYER_ONE && mBoard[4] == PLAYER_ONE
                && mBoard[5] == PLAYER_ONE) {
            PreferenceManager.putWinLine(2);
            return 2;
        } else if (mBoard[6] == PLAYER_ONE && mBoard[7] == PLAYER_ONE && mBoard[8] == PLAYER_ONE && mBoard[9] == PLAYER_ONE
                && mBoard[10] == PLAYER_ONE) {
            PreferenceManager.putWinLine(3);
            return 2;
        } else if (mBoard[7] == PLAYER_ONE && mBoard[8] == PLAYER_ONE && mBoard[9] == PLAYER_ONE && mBoard[10] == PLAYER_ONE
                && mBoard[11] == PLAYER_ONE) {
            PreferenceManager.putWinLine(4);
            return 2;
        } else if (mBoard[12] == PLAYER_ONE && mBoard[13] == PLAYER_ONE && mBoard[14] == PLAYER_ONE && mBoard[15] == PLAYER_ONE
                && mBoard[16] == PLAYER_ONE) {
            PreferenceManager.putWinLine(5);
            return 2;
        } else if (mBoard[13] == PLAYER_ONE && mBoard[14] == PLAYER_ONE && mBoard[15] == PLAYER_ONE && mBoard[16] == PLAYER_ONE
                && mBoard[17] == PLAYER_ONE) {
            PreferenceManager.putWinLine(6);
            return 2;
        } else if (mBoard[18] == PLAYER_ONE && mBoard[19] == PLAYER_ONE && mBoard[20] == PLAYER_ONE && mBoard[21] == PLAYER_ONE
                && mBoard[22] == PLAYER_ONE) {
            PreferenceManager.putWinLine(7);
            return 2;
        } else if (mBoard[19] == PLAYER_ONE && mBoard[20] == PLAYER_ONE && mBoard[21] == PLAYER_ONE && mBoard[22] == PLAYER_ONE
                && mBoard[23] == PLAYER_ONE) {
            PreferenceManager.putWinLine(8);
            return 2;
        } else if (mBoard[24] == PLAYER_ONE && mBoard[25] == PLAYER_ONE && mBoard[26] == PLAYER_ONE && mBoard[27] == PLAYER_ONE
                && mBoard[28] == PLAYER_ONE) {
            PreferenceManager.putWinLine(9);
            return 2;
        } else if (mBoard[25] == PLAYER_ONE && mBoard[26] == PLAYER_ONE && mBoard[27] == PLAYER_ONE && mBoard[28] == PLAYER_ONE
                && mBoard[29] == PLAYER_ONE) {
            PreferenceManager.putWinLine(10);
            return 2;
        } else if (mBoard[30] == PLAYER_ONE && mBoard[31] == PLAYER_ONE && mBoard[32] == PLAYER_ONE && mBoard[33] == PLAYER_ONE
                && mBoard[34] == PLAYER_ONE) {
            PreferenceManager.putWinLine(11);
            return 2;
        } else if (mBoard[31] == PLAYER_ONE && mBoard[32] == PLAYER_ONE && mBoard[33] == PLAYER_ONE && mBoard[34] == PLAYER_ONE
                && mBoard[35] == PLAYER_ONE) {
            PreferenceManager.putWinLine(12);
            return 2;
        }

        // Check for PLAYER_TWO winning on the rows from left to right
        else if (mBoard[0] == PLAYER_TWO && mBoard[1] == PLAYER_TWO && mBoard[2] == PLAYER_TWO && mBoard[3] == PLAYER_TWO
                && mBoard[4] == PLAYER_TWO) {
            // These branches are reached only when no PLAYER_ONE row matched, and they reuse the
            // row numbers 1 to 12.
            PreferenceManager.putWinLine(1);
            return 3;
        } else if (mBoard[1] == PLAYER_TWO && mBoard[2] == PLAYER_TWO && mBoard[3] == PLAYER_TWO && mBoard[4] == PLAYER_TWO
                && mBoard[5] == PLAYER_TWO) {
            PreferenceManager.putWinLine(2);
            return 3;
        } else if (mBoard[6] == PLAYER_TWO && mBoard[7] == PLAYER_TWO && mBoard[8] == PLAYER_TWO && mBoard[9] == PLAYER_TWO
                && mBoard[10] == PLAYER_TWO) {
            PreferenceManager.putWinLine(3);
            return 3;
        } else if (mBoard[7] == PLAYER_TWO && mBoard[8] == PLAYER_TWO && mBoard[9] == PLAYER_TWO && mBoard[10] == PLAYER_TWO
                && mBoard[11] == PLAYER_TWO) {
            PreferenceManager.putWinLine(4);
            return 3;
        } else if (mBoard[12] == PLAYER_TWO && mBoard[13] == PLAYER_TWO && mBoard[14] == PLAYER_TWO && mBoard[15] == PLAYER_TWO
                && mBoard[16] == PLAYER_TWO) {
            PreferenceManager.putWinLine(5);
            return 3;
        } else if (mBoard[13] == PLAYER_TWO && mBoard[14] == PLAYER_TWO && mBoard[15] == PLAYER_TWO && mBoard[16] == PLAYER_TWO
                && mBoard[17] == PLAYER_TWO) {
            PreferenceManager.putWinLine(6);
            return 3;
        } else if (mBoard[18] == PLAYER_TWO && mBoard[19] == PLAYER_TWO && mBoard[20] == PLAYER_TWO && mBoard[21] == PLAYER_TWO
                && mBoard[22] == PLAYER_TWO) {
            PreferenceManager.putWinLine(7);
            return 3;
        } else if (mBoard[19] == PLAYER_TWO && mBoard[20] == PLAYER_TWO && mBoard[21] == PLAYER_TWO && mBoard[22] == PLAYER_TWO
                && mBoard[23] == PLAYER_TWO) {
            PreferenceManager.putWinLine(8);
            return 3;
        } else if (mBoard[24] == PLAYER_TWO && mBoard[25] == PLAYER_TWO && mBoard[26] == PLAYER_TWO && mBoard[27] == PLAYER_TWO
                && mBoard[28] == PLAYER_TWO) {
            PreferenceManager.putWinLine(9);
            return 3;
        } else if (mBoard[25] == PLAYER_TWO && mBoard[26] == PLAYER_TWO && mBoard[27] == PLAYER_TWO && mBoard[28] == PLAYER_TWO
                && mBoard[29] == PLAYER_TWO) {
            PreferenceManager.putWinLine(10);
            return 3;
        } else if (mBoard[30] == PLAYER_TWO && mBoard[31] == PLAYER_TWO && mBoard[32] == PLAYER_TWO && mBoard[33] == PLAYER_TWO
                && mBoard[34] == PLAYER_TWO) {
            PreferenceManager.putWinLine(11);
            return 3;
        } else if (mBoard[31] == PLAYER_TWO && mBoard[32] == PLAYER_TWO && mBoard[33] == PLAYER_TWO && mBoard[34] == PLAYER_TWO && mBoard[35] == PLAYER_TWO) {
            PreferenceManager.putWinLine(12);
            return 3;
        }

        //check for columns for PLAYER_ONE
        else if (mBoard[0] == PLAYER_ONE && mBoard[6] == PLAYER_ONE && mBoard[12] == PLAYER_ONE && mBoard[18] == PLAYER_ONE
                && mBoard[24] == PLAYER_ONE) {
            PreferenceManager.putWinLine(13);
            return 2;
        } else if (mBoard[6] == PLAYER_ONE && mBoard[12] == PLAYER_ONE && mBoard[18] == PLAYER_ONE && mBoard[24] == PLAYER_ONE
                && mBoard[30] == PLAYER_ONE) {
            PreferenceManager.putWinLine(14);
            return 2;
        } else if (mBoard[1] == PLAYER_ONE && mBoard[7] == PLAYER_ONE && mBoard[13] == PLAYER_ONE && mBoard[19] == PLAYER_ONE
                && mBoard[25] == PLAYER_ONE) {
            PreferenceManager.putWinLine(15);
            return 2;
        } else if (mBoard[7] == PLAYER_ONE && mBoard[13] == PLAYER_ONE && mBoard[19] == PLAYER_ONE && mBoard[25] == PLAYER_ONE
                && mBoard[31] == PLAYER_ONE) {
            PreferenceManager.putWinLine(16);
            return 2;
        } else if (mBoard[2] == PLAYER_ONE && mBoard[8] == PLAYER_ONE && mBoard[14] == PLAYER_ONE && mBoard[20] == PLAYER_ONE
                && mBoard[26] == PLAYER_ONE) {
            PreferenceManager.putWinLine(17);
            return 2;
        } else if (mBoard[8] == PLAYER_ONE && mBoard[14] == PLAYER_ONE && mBoard[20] == PLAYER_ONE && mBoard[26] == PLAYER_ONE
                && mBoard[32] == PLAYER_ONE) {
            PreferenceManager.putWinLine(18);
            return 2;
        } else if (mBoard[3] == PLAYER_ONE && mBoard[9] == PLAYER_ONE && mBoard[15] == PLAYER_ONE && mBoard[21] == PLAYER_ONE
                && mBoard[27] == PLAYER_ONE) {
            PreferenceManager.putWinLine(19);
            return 2;
        } else if (mBoard[9] == PLAYER_ONE && mBoard[15] == PLAYER_ONE && mBoard[21] == PLAYER_ONE && mBoard[27] == PLAYER_ONE
                && mBoard[33] == PLAYER_ONE) {
            PreferenceManager.putWinLine(20);
            return 2;
        } else if (mBoard[4] == PLAYER_ONE && mBoard[10] == PLAYER_ONE && mBoard[16] == PLAYER_ONE && mBoard[22] == PLAYER_ONE
                && mBoard[28] == PLAYER_ONE) {
            PreferenceManager.putWinLine(21);
            return 2;
        } else if (mBoard[10] == PLAYER_ONE && mBoard[16] == PLAYER_ONE && mBoard[22] == PLAYER_ONE && mBoard[28] == PLAYER_ONE
                && mBoard[34] == PLAYER_ONE) {
            PreferenceManager.putWinLine(22);
            return 2;
        } else if (mBoard[5] == PLAYER_ONE && mBoard[11] == PLAYER_ONE && mBoard[17] == PLAYER_ONE && mBoard[23] == PLAYER_ONE
                && mBoard[29] == PLAYER_ONE) {
            PreferenceManager.putWinLine(23);
            return 2;
        } else if (mBoard[11] == PLAYER_ONE && mBoard[17] == PLAYER_ONE && mBoard[23] == PLAYER_ONE && mBoard[29] == PLAYER_ONE
                && mBoard[35] == PLAYER_ONE) {
            PreferenceManager.putWinLine(24);
            return 2;
        }

        //check for columns for PLAYER_TWO
        else if (mBoard[0] == PLAYER_TWO && mBoard[6] == PLAYER_TWO && mBoard[12] == PLAYER_TWO && mBoard[18] == PLAYER_TWO
                && mBoard[24] == PLAYER_TWO) {
            PreferenceManager.putWinLine(13);
            return 3;
        } else if (mBoard[6] == PLAYER_TWO && mBoard[12] == PLAYER_TWO && mBoard[18] == PLAYER_TWO && mBoard[24] == PLAYER_TWO
                && mBoard[30] == PLAYER_TWO) {
            PreferenceManager.putWinLine(14);
            return 3;
        } else if (mBoard[1] == PLAYER_TWO && mBoard[7] == PLAYER_TWO && mBoard[13] == PLAYER_TWO && mBoard[19] == PLAYER_TWO
                && mBoard[25] == PLAYER_TWO) {
            PreferenceManager.putWinLine(15);
            return 3;
        } else if (mBoard[7] == PLAYER_TWO && mBoard[13] == PLAYER_TWO && mBoard[19] == PLAYER_TWO && mBoard[25] == PLAYER_TWO
                && mBoard[31] == PLAYER_TWO) {
            PreferenceManager.putWinLine(16);
            return 3;
        } else if (mBoard[2] == PLAYER_TWO && mBoard[8] == PLAYER_TWO && mBoard[14] == PLAYER_TWO && mBoard[20] == PLAYER_TWO
                && mBoard[26] == PLAYER_TWO) {
            PreferenceManager.putWinLine(17);
            return 3;
        } else if (mBoard[8] == PLAYER_TWO && mBoard[14] == PLAYER_TWO && mBoard[20] == PLAYER_TWO && mBoard[26] == PLAYER_TWO
                && mBoard[32] == PLAYER_TWO) {
            PreferenceManager.putWinLine(18);
            return 3;
        } else if (mBoard[3] == PLAYER_TWO && mBoard[9] == PLAYER_TWO && mBoard[15] == PLAYER_TWO && mBoard[21] == PLAYER_TWO
                && mBoard[27] == PLAYER_TWO) {
            PreferenceManager.putWinLine(19);
            return 3;
        } else if (mBoard[9] == PLAYER_TWO && mBoard[15] == PLAYER_TWO && mBoard[21] == PLAYER_TWO && mBoard[27] == PLAYER_TWO
                && mBoard[33] == PLAYER_TWO) {
            PreferenceManager.putWinLine(20);
            return 3;
        } else if (mBoard[4] == PLAYER_TWO && mBoard[10] == PLAYER_TWO && mBoard[16] == PLAYER_TWO && mBoard[22] == PLAYER_TWO
                && mBoard[28] == PLAYER_TWO) {
            PreferenceManager.putWinLine(21);
            return 3;
        } else if (mBoard[10] == PLAYER_TWO && mBoard[16] == PLAYER_TWO && mBoard[22] == PLAYER_TWO && mBoard[28] == PLAYER_TWO
                && mBoard[34] == PLAYER_TWO) {
            PreferenceManager.putWinLine(22);
            return 3;
        } else if (mBoard[5] == PLAYER_TWO && mBoard[11] == PLAYER_TWO && mBoard[17] == PLAYER_TWO && mBoard[23] == PLAYER_TWO
                && mBoard[29] == PLAYER_TWO) {
            PreferenceManager.putWinLine(23);
            return 3;
        } else if (mBoard[11] == PLAYER_TWO && mBoard[17] == PLAYER_TWO && mBoard[23] == PLAYER_TWO && mBoard[29] == PLAYER_TWO
                && mBoard[35] == PLAYER_TWO) {
            PreferenceManager.putWinLine(24);
            return 3;
        }

        //check for diagonals going down to the right for PLAYER_ONE
        else if (mBoard[6] == PLAYER_ONE && mBoard[13] == PLAYER_ONE && mBoard[20] == PLAYER_ONE && mBoard[27] == PLAYER_ONE
                && mBoard[34] == PLAYER_ONE) {
            // Down-right runs step by 7 cells, one row down and one column right, as in 6 to 13
            // going from row 1, column 0 to row 2, column 1. The four runs listed are every
            // down-right run of five on a 6x6 board: two on the main diagonal from 0 to 35 and one
            // on each neighbouring diagonal.
            PreferenceManager.putWinLine(25);
            return 2;
        } else if (mBoard[0] == PLAYER_ONE && mBoard[7] == PLAYER_ONE && mBoard[14] == PLAYER_ONE && mBoard[21] == PLAYER_ONE
                && mBoard[28] == PLAYER_ONE) {
            PreferenceManager.putWinLine(26);
            return 2;
        } else if (mBoard[7] == PLAYER_ONE && mBoard[14] == PLAYER_ONE && mBoard[21] == PLAYER_ONE && mBoard[28] == PLAYER_ONE
                && mBoard[35] == PLAYER_ONE) {
            PreferenceManager.putWinLine(27);
            return 2;
        } else if (mBoard[1] == PLAYER_ONE && mBoard[8] == PLAYER_ONE && mBoard[15] == PLAYER_ONE && mBoard[22] == PLAYER_ONE
                && mBoard[29] == PLAYER_ONE) {
            PreferenceManager.putWinLine(28);
            return 2;
        }

        //check for diagonals going down to the right for PLAYER_TWO
        else if (mBoard[6] == PLAYER_TWO && mBoard[13] == PLAYER_TWO && mBoard[20] == PLAYER_TWO && mBoard[27] == PLAYER_TWO
                && mBoard[34] == PLAYER_TWO) {
            // These are the same four down-right runs as above, numbered 25 to 28, checked for
            // PLAYER_TWO only after all PLAYER_ONE diagonals have failed.
            PreferenceManager.putWinLine(25);
            return 3;
        } else if (mBoard[0] == PLAYER_TWO && mBoard[7] == PLAYER_TWO && mBoard[14] == PLAYER_TWO && mBoard[21] == PLAYER_TWO
                && mBoard[28] == PLAYER_TWO) {
            PreferenceManager.putWinLine(26);
            return 3;
        } else if (mBoard[7] == PLAYER_TWO && mBoard[14] == PLAYER_TWO && mBoard[21] == PLAYER_TWO && mBoard[28] == PLAYER_TWO
                && mBoard[35] == PLAYER_TWO) {
            PreferenceManager.putWinLine(27);
            return 3;
        } else if (mBoard[1] == PLAYER_TWO && mBoard[8] == PLAYER_TWO && mBoard[15] == PLAYER_TWO && mBoard[22] == PLAYER_TWO
                && mBoard[29] == PLAYER_TWO) {
            PreferenceManager.putWinLine(28);
            return 3;
        }

        //check for diagonals going down to the left for both players
        else if (mBoard[4] == PLAYER_ONE && mBoard[9] == PLAYER_ONE && mBoard[14] == PLAYER_ONE && mBoard[19] == PLAYER_ONE
                && mBoard[24] == PLAYER_ONE) {
            PreferenceManager.putWinLine(29);
            return 2;
        } else if (mBoard[5] == PLAYER_ONE && mBoard[10] == PLAYER_ONE && mBoard[15] == PLAYER_ONE && mBoard[20] == PLAYER_ONE
                && mBoard[25] == PLAYER_ONE) {
            PreferenceManager.putWinLine(30);
            return 2;
        } else if (mBoard[10] == PLAYER_ONE && mBoard[15] == PLAYER_ONE && mBoard[20] == PLAYER_ONE && mBoard[25] == PLAYER_ONE
                && mBoard[30] == PLAYER_ONE) {
            PreferenceManager.putWinLine(31);
            return 2;
        } else if (mBoard[11] == PLAYER_ONE && mBoard[16] == PLAYER_ONE && mBoard[21] == PLAYER_ONE && mBoard[26] == PLAYER_ONE
                && mBoard[31] == PLAYER_ONE) {
            PreferenceManager.putWinLine(32);
            return 2;
        } else if (mBoard[4] == PLAYER_TWO && mBoard[9] == PLAYER_TWO && mBoard[14] == PLAYER_TWO && mBoard[19] == PLAYER_TWO
                && mBoard[24] == PLAYER_TWO) {
            PreferenceManager.putWinLine(29);
            return 3;
        } else if (mBoard[5] == PLAYER_TWO && mBoard[10] == PLAYER_TWO && mBoard[15] == PLAYER_TWO && mBoard[20] == PLAYER_TWO
                && mBoard[25] == PLAYER_TWO) {
            PreferenceManager.putWinLine(30);
            return 3;
        } else if (mBoard[10] == PLAYER_TWO && mBoard[15] == PLAYER_TWO && mBoard[20] == PLAYER_TWO && mBoard[25] == PLAYER_TWO
                && mBoard[30] == PLAYER_TWO) {
            PreferenceManager.putWinLine(31);
            return 3;
        } else if (mBoard[11] == PLAYER_TWO && mBoard[16] == PLAYER_TWO && mBoard[21] == PLAYER_TWO && mBoard[26] == PLAYER_TWO
                && mBoard[31] == PLAYER_TWO) {
            PreferenceManager.putWinLine(32);
            return 3;
        }

        // With no line found, the game goes on while any visible cell is free. Hidden cells are
        // ignored, so if the visible list is 0 to 35 with only cell 7 empty the result is 0, and
        // once 7 is filled it is 1.
        for (int i = 0; i < TicTacToeGame_Six.getBOARD_SIZE(); i++) {
            if(Activity_Game_Six.Numberofvisible.contains(i)) {
                if (mBoard[i] != PLAYER_ONE && mBoard[i] != PLAYER_TWO)
                    return 0;
            }
        }
        // A draw is also reported when the visible list is empty, since the loop then finds no
        // free cell.
        return 1;
    }

    /**
     * Static so that loops here and in other classes can bound board indices without an instance.
     */
    public static int getBOARD_SIZE() {
        return BOARD_SIZE;
    }
}
