package board.tictactoe.glow.lite.Four_Cross_four;

import android.content.Context;
import android.view.View;

import board.tictactoe.glow.lite.utils.PreferenceManager;

import java.util.HashMap;
import java.util.Random;

/**
 * A 4x4 board stored row by row in mBoard: the cell at row r, column c is index 4*r + c, so row 1
 * is cells 4..7 and column 1 is cells 1, 5, 9, 13. Only the cells listed in
 * Activity_Game_Four.Numberofvisible are ever chosen by the computer or counted by the draw test.
 */
public class TicTacToeGame_Four extends View {
    public static final char PLAYER_ONE = 'X';
    /**
     * The second mark is the digit zero, not the letter O. Every comparison goes through this
     * constant.
     */
    public static final char PLAYER_TWO = '0';
    public static final char EMPTY_SPACE = ' ';
    private static final int BOARD_SIZE = 16;
    /**
     * Line ids that checkForWinner passes to PreferenceManager.putWinLine.
     */
    int move,rowLine0=1,rowLine1=2,rowLine2=3,rowLine3=4,columnLine0=5,columnLine1=6,
            columnLine2=7,columnLine3=8,diagonalLine0=9,diagonalLine1=10;

    // Holds all 16 spaces, set to initial value of a space ' '
    private char[] mBoard = new char[BOARD_SIZE];
    public TicTacToeGame_Four(Context context) {
        super(context);

        //Fill mBoard with value ' ' to represent no moves
        //have been made, or all spaces are free to be played on
        for (int i = 0; i < BOARD_SIZE; i++)
            mBoard[i] = EMPTY_SPACE;

        // Numberofvisible is read here, so it must be filled before the view is created. Later
        // changes to it are seen when the map is rebuilt, at clearBoard or after running empty.
        InitMap();
    }
    /**
     * Pool of cells the computer may pick at random. Key and value are the same cell index, so a
     * cell listed twice in Numberofvisible becomes one entry.
     */
    HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
    /**
     * Adds to the existing map without clearing it first.
     */
    public void InitMap() {

        for (int i = 0; i <Activity_Game_Four.Numberofvisible.size(); i++) {
            int key = Activity_Game_Four.Numberofvisible.get(i);
            int value = Activity_Game_Four.Numberofvisible.get(i);

            map.put(key, value);
        }
    }
    public void RemoveMapList(int location) {


        // Removing a cell that is not in the map leaves the map unchanged.
        if (map != null && map.size() > 0) {
            map.remove(location);
        }

    }

    /**
     * Resets the board and refills the map of random choices for the new game.
     */
    public void clearBoard() {
        for (int i = 0; i < BOARD_SIZE; i++)
            mBoard[i] = EMPTY_SPACE;
        map = new HashMap<>();
        InitMap();
    }

    //Sets the value at point location in mBoard to character player.
    public void setMove(char player, int location) {
        // No range or occupancy check is made. location must be 0..15 or the array access throws,
        // and an existing mark is overwritten.
        mBoard[location] = player;
    }

    //Computer's algorithm for playing a strategic game of tic tac toe.
    public int getComputerMove() {

        // Take a free cell that gives the computer three in a row
        for (int i = 0; i <getBOARD_SIZE (); i++)
        {
            if (mBoard [i]==PLAYER_ONE||mBoard [i]==PLAYER_TWO) continue;
            char curr = mBoard [i];
            if (Activity_Game_Four.Numberofvisible.contains(i)) {
                // A trial '0' goes on visible cells only. A free visible cell is taken when the
                // window check then reports 3, and the lowest such index wins because cells are
                // scanned in order.
                mBoard[i] = PLAYER_TWO;
            }
            if (checkForWinner1() == 3) {
                if (Activity_Game_Four.Numberofvisible.contains(i)) {

                    setMove(PLAYER_TWO,i);
                    return i;


                } else {
                    // For a cell outside Numberofvisible, which gets here only when a '0' window
                    // already stands, one random map entry is drawn and removed but not played.
                    // This stage therefore also shrinks the pool that the random stage below draws
                    // from.
                    if (map.size() > 0) {
                        Random rand = new Random();
                        Object[] values = map.values().toArray();
                        // The drawn Integer is unboxed to a cell index in 0..15, as long as
                        // Numberofvisible holds only such indices.
                        move = (int) values[rand.nextInt(values.length)];
                        RemoveMapList(move);
                    } else {
                        // Running out of entries during this scan refills the map for later draws
                        // and abandons the rest of this stage.
                        map = new HashMap<>();
                        InitMap();
                        break;
                    }

                }

            } else
                mBoard [i] = curr;
        }




        // Block the player where a move would give three in a row
        for (int i = 0; i <getBOARD_SIZE (); i++)
        {
            if (mBoard [i]==PLAYER_ONE||mBoard [i]==PLAYER_TWO) continue;
            char curr = mBoard [i];
            if (Activity_Game_Four.Numberofvisible.contains(i)) {
                // The X mark is placed only on visible cells. The check below then reports whether
                // that placement completes an X window, and the cell is overwritten with '0' to
                // block it.
                mBoard[i] = PLAYER_ONE;
            }
            // checkForWinner1 returns on the first matching window in this order: horizontal X,
            // horizontal 0, vertical X, vertical 0, down-right X, down-right 0, down-left X,
            // down-left 0. An existing 0 window earlier in that order therefore hides an X window
            // later in it.
            if (checkForWinner1() == 2) {
                if (Activity_Game_Four.Numberofvisible.contains(i)) {

                    setMove(PLAYER_TWO,i);
                    return i;
                } else {


                    // Same draw-and-discard as in the first stage, sharing the same map.
                    if (map.size() > 0) {
                        Random rand = new Random();
                        Object[] values = map.values().toArray();
                        move = (int) values[rand.nextInt(values.length)];
                        RemoveMapList(move);
                    } else {
                        map = new HashMap<>();
                        InitMap();
                        break;
                    }

                }

            } else
                mBoard [i] = curr;
        }






        // Pick a random free visible cell
        while (true) {
            if (map.size() > 0) {
                Random rand = new Random();
                Object[] values = map.values().toArray();
                move = (int) values[rand.nextInt(values.length)];
                RemoveMapList(move);
            } else {
                // An empty map is rebuilt from Numberofvisible. The loop ends only when move,
                // the last value drawn, is a free cell; otherwise the draws go on.
                map = new HashMap<>();
                InitMap();
                if (mBoard [move]==PLAYER_ONE||mBoard [move]==PLAYER_TWO)
                    continue;
                break;
            }

            // Cells already holding either mark are skipped. Each draw is removed from the map
            // first, so a skipped cell is not drawn again until the map is refilled.
            if (mBoard [move]==PLAYER_ONE||mBoard [move]==PLAYER_TWO)

                continue;
            setMove(PLAYER_TWO,move);
            return move;

        }
        // Reached only through the refill branch, since every other path returns inside the loop.
        setMove(PLAYER_TWO,move);
        return move;
    }
    //Check if someone has won the game
    public int checkForWinner() {
        //THIS WILL SEE IF SOMEBODY HAS WON//ROW LOOP1
        if (mBoard[0] == PLAYER_ONE && mBoard[1] == PLAYER_ONE && mBoard[2] == PLAYER_ONE && mBoard[3] == PLAYER_ONE)
        {
            // The stored id names the line of four: 1-4 rows, 5-8 columns, 9 the diagonal
            // 0,5,10,15 and 10 the diagonal 3,6,9,12. The return is 2 for X and 3 for '0', and X
            // lines are checked before '0' lines of the same kind.
            PreferenceManager.putWinLine(rowLine0);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON//ROW LOOP2
        if (mBoard[4] == PLAYER_ONE&& mBoard[5] == PLAYER_ONE && mBoard[6] == PLAYER_ONE&& mBoard[7] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(rowLine1);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON//ROW LOOP3
        if (mBoard[8] == PLAYER_ONE&& mBoard[9] == PLAYER_ONE && mBoard[10] == PLAYER_ONE&& mBoard[11] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(rowLine2);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON//ROW LOOP4
        if (mBoard[12] == PLAYER_ONE && mBoard[13] == PLAYER_ONE && mBoard[14] == PLAYER_ONE && mBoard[15] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(rowLine3);
            return 2;
        }
//COMPUTER

//THIS WILL SEE IF SOMEBODY HAS WON//ROW LOOP1
        if (mBoard[0] == PLAYER_TWO&& mBoard[1] == PLAYER_TWO&& mBoard[2] == PLAYER_TWO&& mBoard[3] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(rowLine0);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON//ROW LOOP2
        if (mBoard[4] == PLAYER_TWO&& mBoard[5] == PLAYER_TWO&& mBoard[6] == PLAYER_TWO&& mBoard[7] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(rowLine1);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON//ROW LOOP3
        if (mBoard[8] == PLAYER_TWO&& mBoard[9] == PLAYER_TWO&& mBoard[10] == PLAYER_TWO&& mBoard[11] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(rowLine2);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON//ROW LOOP4
        if (mBoard[12] == PLAYER_TWO&& mBoard[13] == PLAYER_TWO&& mBoard[14] == PLAYER_TWO&& mBoard[15] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(rowLine3);
            return 3;
        }

        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[0] == PLAYER_ONE && mBoard[4] == PLAYER_ONE&& mBoard[8] == PLAYER_ONE&& mBoard[12] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(columnLine0);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[1] == PLAYER_ONE && mBoard[5] == PLAYER_ONE&& mBoard[9] == PLAYER_ONE&& mBoard[13] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(columnLine1);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[2] == PLAYER_ONE&& mBoard[6] == PLAYER_ONE&& mBoard[10] == PLAYER_ONE&& mBoard[14] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(columnLine2);
            return 2;
        }

        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[3] == PLAYER_ONE&& mBoard[7] == PLAYER_ONE && mBoard[11] == PLAYER_ONE&& mBoard[15] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(columnLine3);
            return 2;
        }
        //COMPUTER

        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[0] == PLAYER_TWO&& mBoard[4] == PLAYER_TWO&& mBoard[8] == PLAYER_TWO&& mBoard[12] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(columnLine0);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[1] == PLAYER_TWO&& mBoard[5] == PLAYER_TWO&& mBoard[9] == PLAYER_TWO&& mBoard[13] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(columnLine1);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[2] == PLAYER_TWO&& mBoard[6] == PLAYER_TWO&& mBoard[10] == PLAYER_TWO&& mBoard[14] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(columnLine2);
            return 3;
        }

        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[3] == PLAYER_TWO&& mBoard[7] == PLAYER_TWO&& mBoard[11] == PLAYER_TWO&& mBoard[15] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(columnLine3);
            return 3;
        }
//PLAYER

        if (mBoard[0] == PLAYER_ONE&& mBoard[5] == PLAYER_ONE && mBoard[10] == PLAYER_ONE && mBoard[15] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(diagonalLine0);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[3] == PLAYER_ONE && mBoard[6] == PLAYER_ONE && mBoard[9] == PLAYER_ONE && mBoard[12] == PLAYER_ONE)
        {

            PreferenceManager.putWinLine(diagonalLine1);
            return 2;

        }
        //COMPUTER

        if (mBoard[0] == PLAYER_TWO&& mBoard[5] == PLAYER_TWO&& mBoard[10] == PLAYER_TWO&& mBoard[15] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(diagonalLine0);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[3] == PLAYER_TWO&& mBoard[6] == PLAYER_TWO&& mBoard[9] == PLAYER_TWO&& mBoard[12] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(diagonalLine1);
            return 3;
        }


//DRAW
        for (int i=0; i < getBOARD_SIZE();i++){

            // Cells missing from Numberofvisible never count as free. The first visible free cell
            // returns 0, meaning play goes on.
            if (!((Activity_Game_Four.Numberofvisible).contains(i))){
                continue;
            }
            else if ((mBoard[i] != PLAYER_ONE)&&(mBoard[i] != PLAYER_TWO)){
                return 0;
            }

        }

        // 1 means every visible cell holds a mark. It is also the result when Numberofvisible is
        // empty.
        return 1;
    }

    //Check if someone has three in a row
    public int checkForWinner1() {
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[0] == PLAYER_ONE && mBoard[1] == PLAYER_ONE && mBoard[2] == PLAYER_ONE)
        {
            // Every window found stores its id through putWinLine, including during the probes made
            // by getComputerMove. The ids are 1-8 horizontal, 9-16 vertical, 17-20 down-right,
            // 21-24 down-left, and the same id is used for both marks. The return is 2 for X and 3
            // for '0'.
            PreferenceManager.putWinLine(1);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[1] == PLAYER_ONE && mBoard[2] == PLAYER_ONE && mBoard[3] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(2);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[4] == PLAYER_ONE && mBoard[5] == PLAYER_ONE && mBoard[6] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(3);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[5] == PLAYER_ONE && mBoard[6] == PLAYER_ONE&& mBoard[7] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(4);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[8] == PLAYER_ONE && mBoard[9] == PLAYER_ONE && mBoard[10] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(5);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[9] == PLAYER_ONE && mBoard[10] == PLAYER_ONE && mBoard[11] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(6);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[12] == PLAYER_ONE && mBoard[13] == PLAYER_ONE && mBoard[14] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(7);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[13] == PLAYER_ONE && mBoard[14] == PLAYER_ONE && mBoard[15] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(8);
            return 2;
        }

        if (mBoard[0] == PLAYER_TWO && mBoard[1] == PLAYER_TWO && mBoard[2] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(1);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[1] == PLAYER_TWO && mBoard[2] == PLAYER_TWO && mBoard[3] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(2);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[4] == PLAYER_TWO && mBoard[5] == PLAYER_TWO && mBoard[6] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(3);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[5] == PLAYER_TWO && mBoard[6] == PLAYER_TWO && mBoard[7] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(4);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[8] == PLAYER_TWO && mBoard[9] == PLAYER_TWO && mBoard[10] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(5);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[9] == PLAYER_TWO && mBoard[10] == PLAYER_TWO&& mBoard[11] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(6);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[12] == PLAYER_TWO && mBoard[13] == PLAYER_TWO && mBoard[14] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(7);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[13] == PLAYER_TWO&& mBoard[14] == PLAYER_TWO&& mBoard[15] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(8);
            return 3;
        }

        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[0] == PLAYER_ONE && mBoard[4] == PLAYER_ONE&& mBoard[8] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(9);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[4] == PLAYER_ONE && mBoard[8] == PLAYER_ONE && mBoard[12] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(10);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[1] == PLAYER_ONE && mBoard[5] == PLAYER_ONE && mBoard[9] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(11);
            return 2;
        }

        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[5] == PLAYER_ONE && mBoard[9] == PLAYER_ONE&& mBoard[13] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(12);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[2] == PLAYER_ONE&& mBoard[6] == PLAYER_ONE && mBoard[10] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(13);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[6] == PLAYER_ONE && mBoard[10] == PLAYER_ONE && mBoard[14] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(14);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[3] == PLAYER_ONE && mBoard[7] == PLAYER_ONE && mBoard[11] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(15);
            return 2;
        }

        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[7] == PLAYER_ONE&& mBoard[11] == PLAYER_ONE&& mBoard[15] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(16);
            return 2;
        }




        if (mBoard[0] == PLAYER_TWO && mBoard[4] == PLAYER_TWO&& mBoard[8] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(9);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[4] == PLAYER_TWO&& mBoard[8] == PLAYER_TWO && mBoard[12] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(10);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[1] == PLAYER_TWO && mBoard[5] == PLAYER_TWO&& mBoard[9] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(11);
            return 3;
        }

        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[5] == PLAYER_TWO&& mBoard[9] == PLAYER_TWO&& mBoard[13] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(12);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[2] == PLAYER_TWO&& mBoard[6] == PLAYER_TWO && mBoard[10] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(13);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[6] == PLAYER_TWO&& mBoard[10] == PLAYER_TWO&& mBoard[14] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(14);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[3] == PLAYER_TWO && mBoard[7] == PLAYER_TWO && mBoard[11] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(15);
            return 3;
        }

        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[7] == PLAYER_TWO&& mBoard[11] == PLAYER_TWO&& mBoard[15] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(16);
            return 3;
        }



        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[4] == PLAYER_ONE&& mBoard[9] == PLAYER_ONE&& mBoard[14] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(17);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[0] == PLAYER_ONE&& mBoard[5] == PLAYER_ONE && mBoard[10] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(18);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[5] == PLAYER_ONE&& mBoard[10] == PLAYER_ONE&& mBoard[15] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(19);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[1] == PLAYER_ONE&& mBoard[6] == PLAYER_ONE&& mBoard[11] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(20);
            return 2;
        }



        if (mBoard[4] == PLAYER_TWO&& mBoard[9] == PLAYER_TWO&& mBoard[14] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(17);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[0] == PLAYER_TWO&& mBoard[5] == PLAYER_TWO && mBoard[10] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(18);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[5] == PLAYER_TWO&& mBoard[10] == PLAYER_TWO && mBoard[15] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(19);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[1] == PLAYER_TWO&& mBoard[6] == PLAYER_TWO&& mBoard[11] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(20);
            return 3;
        }


        if (mBoard[2] == PLAYER_ONE&& mBoard[5] == PLAYER_ONE&& mBoard[8] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(21);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[3] == PLAYER_ONE&& mBoard[6] == PLAYER_ONE&& mBoard[9] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(22);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[6] == PLAYER_ONE&& mBoard[9] == PLAYER_ONE&& mBoard[12] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(23);
            return 2;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[7] == PLAYER_ONE&& mBoard[10] == PLAYER_ONE&& mBoard[13] == PLAYER_ONE)
        {
            PreferenceManager.putWinLine(24);
            return 2;
        }



        if (mBoard[2] == PLAYER_TWO&& mBoard[5] == PLAYER_TWO&& mBoard[8] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(21);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[3] == PLAYER_TWO&& mBoard[6] == PLAYER_TWO&& mBoard[9] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(22);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[6] == PLAYER_TWO&& mBoard[9] == PLAYER_TWO&& mBoard[12] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(23);
            return 3;
        }
        //THIS WILL SEE IF SOMEBODY HAS WON
        if (mBoard[7] == PLAYER_TWO&& mBoard[10] == PLAYER_TWO&& mBoard[13] == PLAYER_TWO)
        {
            PreferenceManager.putWinLine(24);
            return 3;
        }



//DRAW
        for (int i=0; i < getBOARD_SIZE();i++){

            // Same draw test as in checkForWinner: only visible cells count, and 0 means a visible
            // cell is still free.
            if (!((Activity_Game_Four.Numberofvisible).contains(i))){
                continue;
            }
            else if ((mBoard[i] != PLAYER_ONE)&&(mBoard[i] != PLAYER_TWO)){
                return 0;
            }

        }

        return 1;
    }
    public static int getBOARD_SIZE() {
        return BOARD_SIZE;
    }
}
