/*
 * Holds a 7x7 board of 49 cells for a five-in-a-line game and chooses moves for the second player.
 * Cells live in one char array indexed row*7+column: setMove writes moves, checkForWinner scans
 * every five-cell window and reports the result, and getComputerMove plays the computer's turn by
 * placing trial marks and calling checkForWinner after each one. The static list
 * Activity_Game_Seven.Numberofvisible decides which cells take part; it is read whenever the pool
 * in map is built and during the move and tie scans. The pool and the field move keep state
 * between calls. clearBoard resets the cells and the pool for a new game but leaves move as it
 * was.
 */
package board.tictactoe.glow.lite.Seven_Cross_Seven;

import android.content.Context;
import android.view.View;

import board.tictactoe.glow.lite.utils.PreferenceManager;

import java.util.HashMap;
import java.util.Random;

/**
 * Extends View, whose constructor takes the Context; the state held here is the board array, the
 * pool of drawable cells and the last drawn index.
 */
public class TicTacToeGame_Seven extends View {
    /**
     * Seven rows of seven cells are stored row by row, so the cell at row r and column c is index
     * 7r+c; row 3, column 3, for example, is 7*3+3 = 24, the centre cell.
     */
    private static final int BOARD_SIZE=49;
    public static final char PLAYER_ONE='X';
    /**
     * This is the digit zero character, not the letter O, so any comparison against the second
     * player's mark must use this constant.
     */
    public static final char PLAYER_TWO='0';
    /**
     * getComputerMove treats any cell not holding PLAYER_ONE or PLAYER_TWO as free, and the tie
     * check in checkForWinner treats it as unfilled, whatever char it holds.
     */
    public static final char EMPTY_SPACE=' ';
    /**
     * getComputerMove writes trial marks into this array and reads them back through
     * checkForWinner. It then either restores each trial cell or turns the trial into its real
     * move, so the array holds the actual board again whenever it returns.
     */
    private char mBoard[]=new char[BOARD_SIZE];
    /**
     * Pool of cell indices the computer draws random moves from. Each key equals its value, so
     * values() yields the indices and remove(key) drops the one drawn. Entries leave the pool as
     * they are drawn, and it is rebuilt from Activity_Game_Seven.Numberofvisible once it is
     * empty and at each clearBoard.
     */
    HashMap<Integer,Integer> map=new HashMap <>();

    /**
     * Static, so it can be read without an instance; the scans in getComputerMove and
     * checkForWinner use it as their loop bound.
     */
    public static int getBOARD_SIZE(){
        return BOARD_SIZE;
    }

    /**
     * Fills every cell with EMPTY_SPACE and then builds the pool, so
     * Activity_Game_Seven.Numberofvisible must already hold the playable indices when an instance
     * is made. A pool built from an empty list stays empty until it is rebuilt later.
     */
    public  TicTacToeGame_Seven(Context context) {

        super(context);
        for (int i=0;i<BOARD_SIZE;i++)
        {

            mBoard[i]=EMPTY_SPACE;

        }

        InitMap();

    }

    /**
     * Copies each entry of Numberofvisible into map, using it as both key and value. The method
     * only adds and never clears, so the callers here first replace map with a new HashMap. A
     * repeated index collapses to one entry: a list of [3, 10, 3] gives a pool of two cells, 3 and
     * 10.
     */
    public void InitMap()
    {
        for (int i=0;i<Activity_Game_Seven.Numberofvisible.size();i++)
        {
            map.put(Activity_Game_Seven.Numberofvisible.get(i),Activity_Game_Seven.Numberofvisible.get(i));
        }
    }

    /**
     * The int argument is boxed to an Integer and passed to HashMap.remove(Object), so the entry
     * whose key equals that index is removed, not the entry at that position. An absent key leaves
     * the map unchanged, and an empty map skips the call.
     */
    public void RemoveMapList(int key)
    {
        if (map!=null && map.size()>0)
            map.remove(key);
    }

    /**
     * Resets the cells and rebuilds the pool in map, so the next game draws from every visible
     * cell again.
     */
    public void clearBoard(){

        // Every cell is reset, including cells not listed in Numberofvisible.
        for (int i=0;i<BOARD_SIZE;i++)
        {

            mBoard[i]=EMPTY_SPACE;

        }
        // A fresh map is needed because InitMap only adds; refilling the old one would keep
        // indices that have been dropped from Numberofvisible since the last build.
        map=new HashMap <>();
        InitMap();

    }

    /**
     * Writes the char without checking whether the cell is free or listed in Numberofvisible. A
     * location outside 0 to 48 throws ArrayIndexOutOfBoundsException. getComputerMove also calls
     * it to turn a trial cell into a real move.
     */
    public void setMove(char player,int location){
        mBoard[location]=player;
    }
    /**
     * This is a field rather than a local, so it keeps the last index drawn from the pool across
     * calls. The fallback placement at the end of getComputerMove uses it when that cell is free.
     */
    int move;
    /**
     * Picks and places a move for PLAYER_TWO and returns its index. The steps run in order: a
     * winning scan that tries PLAYER_TWO in each empty cell listed in Numberofvisible, then a
     * blocking scan that tries PLAYER_ONE there, then random draws from the pool.
     */
    public int getComputerMove(){

        // Winning scan: cells are tried in index order, and the first one for which checkForWinner
        // returns 3 is taken.
        for (int i=0;i<getBOARD_SIZE();i++)
        {
            // Occupied cells are skipped, so a trial mark never overwrites a real move.
            if (mBoard[i]==PLAYER_ONE || mBoard[i]==PLAYER_TWO)
                continue;

            // curr keeps the free cell's content so it can be written back after the trial.
            char curr=mBoard[i];

            // Only cells listed in Numberofvisible get a trial PLAYER_TWO mark. Writing curr back
            // leaves the cell as it was when the mark does not win.
            if (Activity_Game_Seven.Numberofvisible.contains(i))
                mBoard[i] = PLAYER_TWO;
            // Only 3 counts as a win. For example, with PLAYER_TWO on 21, 22, 23 and 24 and cell
            // 25 free and listed, the trial mark at 25 completes window id 10, so 25 is returned,
            // provided no earlier cell won and no check that runs before it in checkForWinner
            // matched first.
            if (checkForWinner()==3) {
                // setMove makes PLAYER_TWO the cell's content, so the move stays on the board
                // instead of being restored.
                setMove(PLAYER_TWO,i);
                return i;
            }
            else
                mBoard[i]=curr;
        }


            // Blocking scan, reached only when no cell returned 3 above. It walks the cells in the
            // same order, placing a trial PLAYER_ONE mark instead.
            for (int i = 0; i < getBOARD_SIZE(); i++) {
                if (mBoard[i] == PLAYER_ONE || mBoard[i] == PLAYER_TWO)
                    continue;

            // Uses the same save-and-restore pattern as the winning scan.
            char curr = mBoard[i];
            if (Activity_Game_Seven.Numberofvisible.contains(i))
                mBoard[i] = PLAYER_ONE;
            // A result of 2 means PLAYER_ONE would have five in a line, and putting PLAYER_TWO
            // there blocks it. Each call here may also store a line id through
            // PreferenceManager.putWinLine, even though the trial mark is hypothetical.
            if (checkForWinner() == 2) {
                // Writing PLAYER_TWO over the trial PLAYER_ONE mark blocks the line and removes
                // the trial in one step, so no restore is needed on this path.
                if (Activity_Game_Seven.Numberofvisible.contains(i)) {
                    setMove(PLAYER_TWO, i);
                    return i;
                }
                else {




                    // This branch is reached for a cell not listed in Numberofvisible. No trial
                    // mark was written there, so the result 2 comes from marks already on the
                    // board and nothing needs restoring. An empty pool is rebuilt here.
                    if (map.size() <= 0) {
                        map = new HashMap <>();
                        InitMap();
                        // break leaves only this scan over cells; the remaining cells are not
                        // tried for a block, and the choice passes to the loop below.
                        break;
                    } else {

                        // When entries remain, one index is drawn and removed but not placed. The
                        // scan continues with the next cell, and move keeps the last index drawn
                        // for the fallback below.
                        Random rand = new Random();


                        Object values[] = map.values().toArray();
                        // nextInt(n) returns 0 to n-1, and the array follows the map's iteration
                        // order. With three entries, nextInt(3) returning 2 selects the third
                        // value, and the cast unboxes that Integer into move.
                        move = (int) values[rand.nextInt(values.length)];
                        RemoveMapList(move);

                    }
                }



            } else
                mBoard[i] = curr;
        }

        // Random fallback: this loop ends only by returning a free drawn cell or by the break
        // after a rebuild.
        for (;;){
            // When the pool runs out, it is rebuilt from Numberofvisible. The loop exits to place
            // move only when that last drawn cell is free; otherwise the draws go on.
            if (map.size()<=0 )
            {
                // Rebuilt the same way as in clearBoard, so every listed cell can be drawn again.
                map=new HashMap <>();
                InitMap();
                // move still holds the last index drawn in this call or an earlier one, or 0 if
                // nothing has been drawn since construction. If that cell is taken, the loop goes
                // back and draws from the new pool.
                if (mBoard[move] == PLAYER_ONE || mBoard[move] == PLAYER_TWO)
                    continue;
                // Leaves the loop so that move is placed below.
                break;
            }
            else {


                // A new Random is created for each draw.
                Random rand = new Random();

                // Every value in the pool came from Numberofvisible, so each drawn index is a
                // listed cell.
                Object values[] = map.values().toArray();
                move = (int) values[rand.nextInt(values.length)];
                // Removing the drawn index keeps it from being drawn again before the pool is
                // rebuilt; with four entries, two draws that hit occupied cells leave two entries.
                RemoveMapList(move);
                // An occupied cell is discarded and another draw follows.
                if (mBoard[move] == PLAYER_ONE || mBoard[move] == PLAYER_TWO)
                    continue;
                // A free drawn cell is placed and returned at once.
                setMove(PLAYER_TWO, move);
                return move;

            }
            }
            // Reached only after the pool ran empty while move, the cell last drawn, is free.
            setMove(PLAYER_TWO, move);
            return move;



    }


    /**
     * Returns 2 when PLAYER_ONE has five in a line, 3 when PLAYER_TWO does, 0 while some cell
     * listed in Numberofvisible is still empty, and 1 otherwise. All 60 windows of five are
     * checked. Each row and each column has 7-5+1 = 3 starting positions, giving ids 1-21 for rows
     * and 22-42 for columns; row 3, for example, has windows 21-25, 22-26 and 23-27. Each diagonal
     * direction has 9 windows, with ids 43-51 and 52-60. The id of the first window found is
     * passed to PreferenceManager.putWinLine before returning, and the same id is used for either
     * player. Checks run in this order: player one rows, player two rows, player one columns,
     * player two columns, then the same pairs for both diagonal directions. The first match
     * returns, so if both players have a line, this order decides the result.
     */
    public int checkForWinner()
    {


        //// player one row-wise
        if(mBoard[0]==PLAYER_ONE && mBoard[1]==PLAYER_ONE && mBoard[2]==PLAYER_ONE && mBoard[3]==PLAYER_ONE && mBoard[4]==PLAYER_ONE )
        {PreferenceManager.putWinLine(1);
            // Rows: the window starting at row r and column c, with c from 0 to 2, covers cells
            // 7r+c to 7r+c+4 and has id 3r+c+1. Cells 9-13, for example, give r = 1 and c = 2, so
            // the id is 6. Because c stops at 2, a row window never runs into the next row.
            return 2;}
        else if(mBoard[1]==PLAYER_ONE && mBoard[2]==PLAYER_ONE && mBoard[3]==PLAYER_ONE && mBoard[4]==PLAYER_ONE && mBoard[5]==PLAYER_ONE )
        {PreferenceManager.putWinLine(2);
            return 2;}


        else if(mBoard[2]==PLAYER_ONE && mBoard[3]==PLAYER_ONE && mBoard[4]==PLAYER_ONE && mBoard[5]==PLAYER_ONE && mBoard[6]==PLAYER_ONE )
        {PreferenceManager.putWinLine(3);
            return 2;}
        else if(mBoard[7]==PLAYER_ONE && mBoard[8]==PLAYER_ONE && mBoard[9]==PLAYER_ONE && mBoard[10]==PLAYER_ONE && mBoard[11]==PLAYER_ONE )
        {PreferenceManager.putWinLine(4);
            return 2;}
        else if(mBoard[8]==PLAYER_ONE && mBoard[9]==PLAYER_ONE && mBoard[10]==PLAYER_ONE && mBoard[11]==PLAYER_ONE && mBoard[12]==PLAYER_ONE )
        {PreferenceManager.putWinLine(5);
            return 2;}
        else if(mBoard[9]==PLAYER_ONE && mBoard[10]==PLAYER_ONE && mBoard[11]==PLAYER_ONE && mBoard[12]==PLAYER_ONE && mBoard[13]==PLAYER_ONE )
        {PreferenceManager.putWinLine(6);
            return 2;}
        else if(mBoard[14]==PLAYER_ONE && mBoard[15]==PLAYER_ONE && mBoard[16]==PLAYER_ONE && mBoard[17]==PLAYER_ONE && mBoard[18]==PLAYER_ONE )
        {PreferenceManager.putWinLine(7);
            return 2;}
        else if(mBoard[15]==PLAYER_ONE && mBoard[16]==PLAYER_ONE && mBoard[17]==PLAYER_ONE && mBoard[18]==PLAYER_ONE && mBoard[19]==PLAYER_ONE )
        {PreferenceManager.putWinLine(8);
            return 2;}
        else if(mBoard[16]==PLAYER_ONE && mBoard[17]==PLAYER_ONE && mBoard[18]==PLAYER_ONE && mBoard[19]==PLAYER_ONE && mBoard[20]==PLAYER_ONE )
        {PreferenceManager.putWinLine(9);
            return 2;}
        else if(mBoard[21]==PLAYER_ONE && mBoard[22]==PLAYER_ONE && mBoard[23]==PLAYER_ONE && mBoard[24]==PLAYER_ONE && mBoard[25]==PLAYER_ONE )
        {PreferenceManager.putWinLine(10);
            return 2;}
        else if(mBoard[22]==PLAYER_ONE && mBoard[23]==PLAYER_ONE && mBoard[24]==PLAYER_ONE && mBoard[25]==PLAYER_ONE && mBoard[26]==PLAYER_ONE )
        {PreferenceManager.putWinLine(11);
            return 2;}
        else if(mBoard[23]==PLAYER_ONE && mBoard[24]==PLAYER_ONE && mBoard[25]==PLAYER_ONE && mBoard[26]==PLAYER_ONE && mBoard[27]==PLAYER_ONE )
        {PreferenceManager.putWinLine(12);
            return 2;}


        else if(mBoard[28]==PLAYER_ONE && mBoard[29]==PLAYER_ONE && mBoard[30]==PLAYER_ONE && mBoard[31]==PLAYER_ONE && mBoard[32]==PLAYER_ONE )
        {PreferenceManager.putWinLine(13);
            return 2;}
        else if(mBoard[29]==PLAYER_ONE && mBoard[30]==PLAYER_ONE && mBoard[31]==PLAYER_ONE && mBoard[32]==PLAYER_ONE && mBoard[33]==PLAYER_ONE )
        {PreferenceManager.putWinLine(14);
            return 2;}
        else if(mBoard[30]==PLAYER_ONE && mBoard[31]==PLAYER_ONE && mBoard[32]==PLAYER_ONE && mBoard[33]==PLAYER_ONE && mBoard[34]==PLAYER_ONE )
        {PreferenceManager.putWinLine(15);
            return 2;}

        else if(mBoard[35]==PLAYER_ONE && mBoard[36]==PLAYER_ONE && mBoard[37]==PLAYER_ONE && mBoard[38]==PLAYER_ONE && mBoard[39]==PLAYER_ONE )
        {PreferenceManager.putWinLine( 16);
            return 2;
        }
        else if(mBoard[36]==PLAYER_ONE && mBoard[37]==PLAYER_ONE && mBoard[38]==PLAYER_ONE && mBoard[39]==PLAYER_ONE && mBoard[40]==PLAYER_ONE )
        { PreferenceManager.putWinLine( 17);
            return 2;
        }
        else if(mBoard[37]==PLAYER_ONE && mBoard[38]==PLAYER_ONE && mBoard[39]==PLAYER_ONE && mBoard[40]==PLAYER_ONE && mBoard[41]==PLAYER_ONE )
        { PreferenceManager.putWinLine(18);
            return 2;
        }

        else if(mBoard[42]==PLAYER_ONE && mBoard[43]==PLAYER_ONE && mBoard[44]==PLAYER_ONE && mBoard[45]==PLAYER_ONE && mBoard[46]==PLAYER_ONE )
        { PreferenceManager.putWinLine(19);
            return 2;
        }
        else if(mBoard[43]==PLAYER_ONE && mBoard[44]==PLAYER_ONE && mBoard[45]==PLAYER_ONE && mBoard[46]==PLAYER_ONE && mBoard[47]==PLAYER_ONE )
        { PreferenceManager.putWinLine(20);
            return 2;
        }
        else if(mBoard[44]==PLAYER_ONE && mBoard[45]==PLAYER_ONE && mBoard[46]==PLAYER_ONE && mBoard[47]==PLAYER_ONE && mBoard[48]==PLAYER_ONE )
        { PreferenceManager.putWinLine(21);
            return 2;
        }

/////player two row wise

        if(mBoard[0]==PLAYER_TWO && mBoard[1]==PLAYER_TWO && mBoard[2]==PLAYER_TWO && mBoard[3]==PLAYER_TWO && mBoard[4]==PLAYER_TWO )
        {PreferenceManager.putWinLine(1);
            // Player two's rows reuse ids 1-21, so the stored id alone does not tell which player
            // won; the returned 2 or 3 does.
            return 3;}
        else if(mBoard[1]==PLAYER_TWO && mBoard[2]==PLAYER_TWO && mBoard[3]==PLAYER_TWO && mBoard[4]==PLAYER_TWO && mBoard[5]==PLAYER_TWO )
        {PreferenceManager.putWinLine(2);
            return 3;}


        else if(mBoard[2]==PLAYER_TWO && mBoard[3]==PLAYER_TWO && mBoard[4]==PLAYER_TWO && mBoard[5]==PLAYER_TWO && mBoard[6]==PLAYER_TWO )
        {PreferenceManager.putWinLine(3);
            return 3;}
        else if(mBoard[7]==PLAYER_TWO && mBoard[8]==PLAYER_TWO && mBoard[9]==PLAYER_TWO && mBoard[10]==PLAYER_TWO && mBoard[11]==PLAYER_TWO )
        {PreferenceManager.putWinLine(4);
            return 3;}
        else if(mBoard[8]==PLAYER_TWO && mBoard[9]==PLAYER_TWO && mBoard[10]==PLAYER_TWO && mBoard[11]==PLAYER_TWO && mBoard[12]==PLAYER_TWO )
        {PreferenceManager.putWinLine(5);
            return 3;}
        else if(mBoard[9]==PLAYER_TWO && mBoard[10]==PLAYER_TWO && mBoard[11]==PLAYER_TWO && mBoard[12]==PLAYER_TWO && mBoard[13]==PLAYER_TWO )
        {PreferenceManager.putWinLine(6);
            return 3;}
        else if(mBoard[14]==PLAYER_TWO && mBoard[15]==PLAYER_TWO && mBoard[16]==PLAYER_TWO && mBoard[17]==PLAYER_TWO && mBoard[18]==PLAYER_TWO )
        {PreferenceManager.putWinLine(7);
            return 3;}
        else if(mBoard[15]==PLAYER_TWO && mBoard[16]==PLAYER_TWO && mBoard[17]==PLAYER_TWO && mBoard[18]==PLAYER_TWO && mBoard[19]==PLAYER_TWO )
        {PreferenceManager.putWinLine(8);
            return 3;}
        else if(mBoard[16]==PLAYER_TWO && mBoard[17]==PLAYER_TWO && mBoard[18]==PLAYER_TWO && mBoard[19]==PLAYER_TWO && mBoard[20]==PLAYER_TWO )
        {PreferenceManager.putWinLine(9);
            return 3;}
        else if(mBoard[21]==PLAYER_TWO && mBoard[22]==PLAYER_TWO && mBoard[23]==PLAYER_TWO && mBoard[24]==PLAYER_TWO && mBoard[25]==PLAYER_TWO )
        {PreferenceManager.putWinLine(10);
            return 3;}
        else if(mBoard[22]==PLAYER_TWO && mBoard[23]==PLAYER_TWO && mBoard[24]==PLAYER_TWO && mBoard[25]==PLAYER_TWO && mBoard[26]==PLAYER_TWO )
        {PreferenceManager.putWinLine(11);
            return 3;}
        else if(mBoard[23]==PLAYER_TWO && mBoard[24]==PLAYER_TWO && mBoard[25]==PLAYER_TWO && mBoard[26]==PLAYER_TWO && mBoard[27]==PLAYER_TWO )
        {PreferenceManager.putWinLine(12);
            return 3;}


        else if(mBoard[28]==PLAYER_TWO && mBoard[29]==PLAYER_TWO && mBoard[30]==PLAYER_TWO && mBoard[31]==PLAYER_TWO && mBoard[32]==PLAYER_TWO )
        {PreferenceManager.putWinLine(13);
            return 3;}
        else if(mBoard[29]==PLAYER_TWO && mBoard[30]==PLAYER_TWO && mBoard[31]==PLAYER_TWO && mBoard[32]==PLAYER_TWO && mBoard[33]==PLAYER_TWO )
        {PreferenceManager.putWinLine(14);
            return 3;}
        else if(mBoard[30]==PLAYER_TWO && mBoard[31]==PLAYER_TWO && mBoard[32]==PLAYER_TWO && mBoard[33]==PLAYER_TWO && mBoard[34]==PLAYER_TWO )
        {PreferenceManager.putWinLine(15);
            return 3;}

        else if(mBoard[35]==PLAYER_TWO && mBoard[36]==PLAYER_TWO && mBoard[37]==PLAYER_TWO && mBoard[38]==PLAYER_TWO && mBoard[39]==PLAYER_TWO )
        {PreferenceManager.putWinLine(16);
            return 3;}
        else if(mBoard[36]==PLAYER_TWO && mBoard[37]==PLAYER_TWO && mBoard[38]==PLAYER_TWO && mBoard[39]==PLAYER_TWO && mBoard[40]==PLAYER_TWO )
        {PreferenceManager.putWinLine(17);
            return 3;}
        else if(mBoard[37]==PLAYER_TWO && mBoard[38]==PLAYER_TWO && mBoard[39]==PLAYER_TWO && mBoard[40]==PLAYER_TWO && mBoard[41]==PLAYER_TWO )
        {PreferenceManager.putWinLine(18);
            return 3;}

        else if(mBoard[42]==PLAYER_TWO && mBoard[43]==PLAYER_TWO && mBoard[44]==PLAYER_TWO && mBoard[45]==PLAYER_TWO && mBoard[46]==PLAYER_TWO )
        {PreferenceManager.putWinLine(19);
            return 3;}
        else if(mBoard[43]==PLAYER_TWO && mBoard[44]==PLAYER_TWO && mBoard[45]==PLAYER_TWO && mBoard[46]==PLAYER_TWO && mBoard[47]==PLAYER_TWO )
        {PreferenceManager.putWinLine(20);
            return 3;}
        else if(mBoard[44]==PLAYER_TWO && mBoard[45]==PLAYER_TWO && mBoard[46]==PLAYER_TWO && mBoard[47]==PLAYER_TWO && mBoard[48]==PLAYER_TWO )
        {PreferenceManager.putWinLine(21);
            return 3;}



        /////////player one col 2 col wise
        if(mBoard[0]==PLAYER_ONE && mBoard[7]==PLAYER_ONE && mBoard[14]==PLAYER_ONE && mBoard[21]==PLAYER_ONE && mBoard[28]==PLAYER_ONE )
        {PreferenceManager.putWinLine(22);
            // Columns: the window starting at row r, with r from 0 to 2, in column c covers 7r+c
            // and the four cells below it in steps of 7, and has id 22+3c+r. Column 3 from row 1,
            // cells 10, 17, 24, 31 and 38, gives 22+9+1 = 32.
            return 2;}
        else if(mBoard[7]==PLAYER_ONE && mBoard[14]==PLAYER_ONE && mBoard[21]==PLAYER_ONE && mBoard[28]==PLAYER_ONE && mBoard[35]==PLAYER_ONE )
        {PreferenceManager.putWinLine(23);
            return 2;}


        else if(mBoard[14]==PLAYER_ONE && mBoard[21]==PLAYER_ONE && mBoard[28]==PLAYER_ONE && mBoard[35]==PLAYER_ONE && mBoard[42]==PLAYER_ONE )
        {PreferenceManager.putWinLine(24);
            return 2;}

        else if(mBoard[1]==PLAYER_ONE && mBoard[8]==PLAYER_ONE && mBoard[15]==PLAYER_ONE && mBoard[22]==PLAYER_ONE && mBoard[29]==PLAYER_ONE )
        {PreferenceManager.putWinLine(25);
            return 2;}
        else if(mBoard[8]==PLAYER_ONE && mBoard[15]==PLAYER_ONE && mBoard[22]==PLAYER_ONE && mBoard[29]==PLAYER_ONE && mBoard[36]==PLAYER_ONE )
        {PreferenceManager.putWinLine(26);
            return 2;}
        else if(mBoard[15]==PLAYER_ONE && mBoard[22]==PLAYER_ONE && mBoard[29]==PLAYER_ONE && mBoard[36]==PLAYER_ONE && mBoard[43]==PLAYER_ONE )
        {PreferenceManager.putWinLine(27);
            return 2;}
        else if(mBoard[2]==PLAYER_ONE && mBoard[9]==PLAYER_ONE && mBoard[16]==PLAYER_ONE && mBoard[23]==PLAYER_ONE && mBoard[30]==PLAYER_ONE )
        {PreferenceManager.putWinLine(28);
            return 2;}
        else if(mBoard[9]==PLAYER_ONE && mBoard[16]==PLAYER_ONE && mBoard[23]==PLAYER_ONE && mBoard[30]==PLAYER_ONE && mBoard[37]==PLAYER_ONE )
        {PreferenceManager.putWinLine(29);
            return 2;}
        else if(mBoard[16]==PLAYER_ONE && mBoard[23]==PLAYER_ONE && mBoard[30]==PLAYER_ONE && mBoard[37]==PLAYER_ONE && mBoard[44]==PLAYER_ONE )
        {PreferenceManager.putWinLine(30);
            return 2;}
        else if(mBoard[3]==PLAYER_ONE && mBoard[10]==PLAYER_ONE && mBoard[17]==PLAYER_ONE && mBoard[24]==PLAYER_ONE && mBoard[31]==PLAYER_ONE )
        {PreferenceManager.putWinLine(31);
            return 2;}
        else if(mBoard[10]==PLAYER_ONE && mBoard[17]==PLAYER_ONE && mBoard[24]==PLAYER_ONE && mBoard[31]==PLAYER_ONE && mBoard[38]==PLAYER_ONE )
        {PreferenceManager.putWinLine(32);
            return 2;}
        else if(mBoard[17]==PLAYER_ONE && mBoard[24]==PLAYER_ONE && mBoard[31]==PLAYER_ONE && mBoard[38]==PLAYER_ONE && mBoard[45]==PLAYER_ONE )
        {PreferenceManager.putWinLine(33);
            return 2;}
        else if(mBoard[4]==PLAYER_ONE && mBoard[11]==PLAYER_ONE && mBoard[18]==PLAYER_ONE && mBoard[25]==PLAYER_ONE && mBoard[32]==PLAYER_ONE )
        {PreferenceManager.putWinLine(34);
            return 2;}
        else if(mBoard[11]==PLAYER_ONE && mBoard[18]==PLAYER_ONE && mBoard[25]==PLAYER_ONE && mBoard[32]==PLAYER_ONE && mBoard[39]==PLAYER_ONE )
        {PreferenceManager.putWinLine(35);
            return 2;}
        else if(mBoard[18]==PLAYER_ONE && mBoard[25]==PLAYER_ONE && mBoard[32]==PLAYER_ONE && mBoard[39]==PLAYER_ONE &&  mBoard[46]==PLAYER_ONE)
        {PreferenceManager.putWinLine(36);
            return 2;}

        else if(mBoard[5]==PLAYER_ONE && mBoard[12]==PLAYER_ONE && mBoard[19]==PLAYER_ONE && mBoard[26]==PLAYER_ONE &&  mBoard[33]==PLAYER_ONE)
        {PreferenceManager.putWinLine( 37);
            return 2;
        }
        else if(mBoard[12]==PLAYER_ONE && mBoard[19]==PLAYER_ONE && mBoard[26]==PLAYER_ONE && mBoard[33]==PLAYER_ONE && mBoard[40]==PLAYER_ONE )
        { PreferenceManager.putWinLine( 38);
            return 2;
        }
        else if(mBoard[19]==PLAYER_ONE && mBoard[26]==PLAYER_ONE && mBoard[33]==PLAYER_ONE && mBoard[40]==PLAYER_ONE && mBoard[47]==PLAYER_ONE )
        { PreferenceManager.putWinLine(39);
            return 2;
        }


        else if(mBoard[6]==PLAYER_ONE && mBoard[13]==PLAYER_ONE && mBoard[20]==PLAYER_ONE && mBoard[27]==PLAYER_ONE && mBoard[34]==PLAYER_ONE )
        { PreferenceManager.putWinLine(40);
            return 2;
        }
        else if(mBoard[13]==PLAYER_ONE && mBoard[20]==PLAYER_ONE && mBoard[27]==PLAYER_ONE && mBoard[34]==PLAYER_ONE && mBoard[41]==PLAYER_ONE )
        { PreferenceManager.putWinLine(41);
            return 2;
        }
        else if(mBoard[20]==PLAYER_ONE && mBoard[27]==PLAYER_ONE && mBoard[34]==PLAYER_ONE && mBoard[41]==PLAYER_ONE && mBoard[48]==PLAYER_ONE)
        { PreferenceManager.putWinLine(42);
            return 2;
        }


/////////player two col 2 col wise
        if(mBoard[0]==PLAYER_TWO && mBoard[7]==PLAYER_TWO && mBoard[14]==PLAYER_TWO && mBoard[21]==PLAYER_TWO && mBoard[28]==PLAYER_TWO )
        {PreferenceManager.putWinLine(22);
            // Player two's column windows use the same cells and ids 22-42.
            return 3;}
        else if(mBoard[7]==PLAYER_TWO && mBoard[14]==PLAYER_TWO && mBoard[21]==PLAYER_TWO && mBoard[28]==PLAYER_TWO && mBoard[35]==PLAYER_TWO )
        {PreferenceManager.putWinLine(23);
            return 3;}


        else if(mBoard[14]==PLAYER_TWO && mBoard[21]==PLAYER_TWO && mBoard[28]==PLAYER_TWO && mBoard[35]==PLAYER_TWO && mBoard[42]==PLAYER_TWO )
        {PreferenceManager.putWinLine(24);
            return 3;}

        else if(mBoard[1]==PLAYER_TWO && mBoard[8]==PLAYER_TWO && mBoard[15]==PLAYER_TWO && mBoard[22]==PLAYER_TWO && mBoard[29]==PLAYER_TWO )
        {PreferenceManager.putWinLine(25);
            return 3;}
        else if(mBoard[8]==PLAYER_TWO && mBoard[15]==PLAYER_TWO && mBoard[22]==PLAYER_TWO && mBoard[29]==PLAYER_TWO && mBoard[36]==PLAYER_TWO )
        {PreferenceManager.putWinLine(26);
            return 3;}
        else if(mBoard[15]==PLAYER_TWO && mBoard[22]==PLAYER_TWO && mBoard[29]==PLAYER_TWO && mBoard[36]==PLAYER_TWO && mBoard[43]==PLAYER_TWO )
        {PreferenceManager.putWinLine(27);
            return 3;}
        else if(mBoard[2]==PLAYER_TWO && mBoard[9]==PLAYER_TWO && mBoard[16]==PLAYER_TWO && mBoard[23]==PLAYER_TWO && mBoard[30]==PLAYER_TWO )
        {PreferenceManager.putWinLine(28);
            return 3;}
        else if(mBoard[9]==PLAYER_TWO && mBoard[16]==PLAYER_TWO && mBoard[23]==PLAYER_TWO && mBoard[30]==PLAYER_TWO && mBoard[37]==PLAYER_TWO )
        {PreferenceManager.putWinLine(29);
            return 3;}
        else if(mBoard[16]==PLAYER_TWO && mBoard[23]==PLAYER_TWO && mBoard[30]==PLAYER_TWO && mBoard[37]==PLAYER_TWO && mBoard[44]==PLAYER_TWO )
        {PreferenceManager.putWinLine(30);
            return 3;}
        else if(mBoard[3]==PLAYER_TWO && mBoard[10]==PLAYER_TWO && mBoard[17]==PLAYER_TWO && mBoard[24]==PLAYER_TWO && mBoard[31]==PLAYER_TWO )
        {PreferenceManager.putWinLine(31);
            return 3;}
        else if(mBoard[10]==PLAYER_TWO && mBoard[17]==PLAYER_TWO && mBoard[24]==PLAYER_TWO && mBoard[31]==PLAYER_TWO && mBoard[38]==PLAYER_TWO )
        {PreferenceManager.putWinLine(32);
            return 3;}
        else if(mBoard[17]==PLAYER_TWO && mBoard[24]==PLAYER_TWO && mBoard[31]==PLAYER_TWO && mBoard[38]==PLAYER_TWO && mBoard[45]==PLAYER_TWO )
        {PreferenceManager.putWinLine(33);
            return 3;}
        else if(mBoard[4]==PLAYER_TWO && mBoard[11]==PLAYER_TWO && mBoard[18]==PLAYER_TWO && mBoard[25]==PLAYER_TWO && mBoard[32]==PLAYER_TWO )
        {PreferenceManager.putWinLine(34);
            return 3;}
        else if(mBoard[11]==PLAYER_TWO && mBoard[18]==PLAYER_TWO && mBoard[25]==PLAYER_TWO && mBoard[32]==PLAYER_TWO && mBoard[39]==PLAYER_TWO )
        {PreferenceManager.putWinLine(35);
            return 3;}
        else if(mBoard[18]==PLAYER_TWO && mBoard[25]==PLAYER_TWO && mBoard[32]==PLAYER_TWO && mBoard[39]==PLAYER_TWO &&  mBoard[46]==PLAYER_TWO)
        {PreferenceManager.putWinLine(36);
            return 3;}

        else if(mBoard[5]==PLAYER_TWO && mBoard[12]==PLAYER_TWO && mBoard[19]==PLAYER_TWO && mBoard[26]==PLAYER_TWO &&  mBoard[33]==PLAYER_TWO)
        {PreferenceManager.putWinLine( 37);
            return 3;
        }
        else if(mBoard[12]==PLAYER_TWO && mBoard[19]==PLAYER_TWO && mBoard[26]==PLAYER_TWO && mBoard[33]==PLAYER_TWO && mBoard[40]==PLAYER_TWO )
        { PreferenceManager.putWinLine( 38);
            return 3;
        }
        else if(mBoard[19]==PLAYER_TWO && mBoard[26]==PLAYER_TWO && mBoard[33]==PLAYER_TWO && mBoard[40]==PLAYER_TWO && mBoard[47]==PLAYER_TWO )
        { PreferenceManager.putWinLine(39);
            return 3;
        }


        else if(mBoard[6]==PLAYER_TWO && mBoard[13]==PLAYER_TWO && mBoard[20]==PLAYER_TWO && mBoard[27]==PLAYER_TWO && mBoard[34]==PLAYER_TWO )
        { PreferenceManager.putWinLine(40);
            return 3;
        }
        else if(mBoard[13]==PLAYER_TWO && mBoard[20]==PLAYER_TWO && mBoard[27]==PLAYER_TWO && mBoard[34]==PLAYER_TWO && mBoard[41]==PLAYER_TWO )
        { PreferenceManager.putWinLine(41);
            return 3;
        }
        else if(mBoard[20]==PLAYER_TWO && mBoard[27]==PLAYER_TWO && mBoard[34]==PLAYER_TWO && mBoard[41]==PLAYER_TWO && mBoard[48]==PLAYER_TWO)
        { PreferenceManager.putWinLine(42);
            return 3;
        }




        //playerone diagonal

        if(mBoard[14]==PLAYER_ONE && mBoard[22]==PLAYER_ONE && mBoard[30]==PLAYER_ONE && mBoard[38]==PLAYER_ONE && mBoard[46]==PLAYER_ONE )
        {PreferenceManager.putWinLine(43);
            return 2;}
        else if(mBoard[7]==PLAYER_ONE && mBoard[15]==PLAYER_ONE && mBoard[23]==PLAYER_ONE && mBoard[31]==PLAYER_ONE && mBoard[39]==PLAYER_ONE )
        {PreferenceManager.putWinLine(44);
            return 2;}
        else if(mBoard[15]==PLAYER_ONE && mBoard[23]==PLAYER_ONE && mBoard[31]==PLAYER_ONE && mBoard[39]==PLAYER_ONE && mBoard[47]==PLAYER_ONE )
        {PreferenceManager.putWinLine(45);
            return 2;}


        if(mBoard[0]==PLAYER_ONE && mBoard[8]==PLAYER_ONE && mBoard[16]==PLAYER_ONE && mBoard[24]==PLAYER_ONE && mBoard[32]==PLAYER_ONE )
        {PreferenceManager.putWinLine(46);
            return 2;}
        else if(mBoard[8]==PLAYER_ONE && mBoard[16]==PLAYER_ONE && mBoard[24]==PLAYER_ONE && mBoard[32]==PLAYER_ONE && mBoard[40]==PLAYER_ONE )
        {PreferenceManager.putWinLine(47);
            return 2;}
        else if(mBoard[16]==PLAYER_ONE && mBoard[24]==PLAYER_ONE && mBoard[32]==PLAYER_ONE && mBoard[40]==PLAYER_ONE && mBoard[48]==PLAYER_ONE )
        {PreferenceManager.putWinLine(48);
            return 2;}


        else if(mBoard[1]==PLAYER_ONE && mBoard[9]==PLAYER_ONE && mBoard[17]==PLAYER_ONE && mBoard[25]==PLAYER_ONE && mBoard[33]==PLAYER_ONE )
        {PreferenceManager.putWinLine(49);
            return 2;}
        else if(mBoard[9]==PLAYER_ONE && mBoard[17]==PLAYER_ONE && mBoard[25]==PLAYER_ONE && mBoard[33]==PLAYER_ONE && mBoard[41]==PLAYER_ONE )
        {PreferenceManager.putWinLine(50);
            return 2;}
        else if(mBoard[2]==PLAYER_ONE && mBoard[10]==PLAYER_ONE && mBoard[18]==PLAYER_ONE && mBoard[26]==PLAYER_ONE && mBoard[34]==PLAYER_ONE )
        {PreferenceManager.putWinLine(51);
            return 2;}



        //player2 diagonal
        if(mBoard[14]==PLAYER_TWO && mBoard[22]==PLAYER_TWO && mBoard[30]==PLAYER_TWO && mBoard[38]==PLAYER_TWO && mBoard[46]==PLAYER_TWO )
        {PreferenceManager.putWinLine(43);
            // Player two's down-right windows use the same cells and ids 43-51.
            return 3;}
        else if(mBoard[7]==PLAYER_TWO && mBoard[15]==PLAYER_TWO && mBoard[23]==PLAYER_TWO && mBoard[31]==PLAYER_TWO && mBoard[39]==PLAYER_TWO )
        {PreferenceManager.putWinLine(44);
            return 3;}
        else if(mBoard[15]==PLAYER_TWO && mBoard[23]==PLAYER_TWO && mBoard[31]==PLAYER_TWO && mBoard[39]==PLAYER_TWO && mBoard[47]==PLAYER_TWO )
        {PreferenceManager.putWinLine(45);
            return 3;}
        else if(mBoard[0]==PLAYER_TWO && mBoard[8]==PLAYER_TWO && mBoard[16]==PLAYER_TWO && mBoard[24]==PLAYER_TWO && mBoard[32]==PLAYER_TWO )
        {PreferenceManager.putWinLine(46);
            return 3;}
        else if(mBoard[8]==PLAYER_TWO && mBoard[16]==PLAYER_TWO && mBoard[24]==PLAYER_TWO && mBoard[32]==PLAYER_TWO && mBoard[40]==PLAYER_TWO )
        {PreferenceManager.putWinLine(47);
            return 3;}
        else if(mBoard[16]==PLAYER_TWO && mBoard[24]==PLAYER_TWO && mBoard[32]==PLAYER_TWO && mBoard[40]==PLAYER_TWO && mBoard[48]==PLAYER_TWO )
        {PreferenceManager.putWinLine(48);
            return 3;}


        else if(mBoard[1]==PLAYER_TWO && mBoard[9]==PLAYER_TWO && mBoard[17]==PLAYER_TWO && mBoard[25]==PLAYER_TWO && mBoard[33]==PLAYER_TWO )
        {PreferenceManager.putWinLine(49);
            return 3;}
        else if(mBoard[9]==PLAYER_TWO && mBoard[17]==PLAYER_TWO && mBoard[25]==PLAYER_TWO && mBoard[33]==PLAYER_TWO && mBoard[41]==PLAYER_TWO )
        {PreferenceManager.putWinLine(50);
            return 3;}
        else if(mBoard[2]==PLAYER_TWO && mBoard[10]==PLAYER_TWO && mBoard[18]==PLAYER_TWO && mBoard[26]==PLAYER_TWO && mBoard[34]==PLAYER_TWO )
        {PreferenceManager.putWinLine(51);
            return 3;}



////player1 . diagonal other side
        if(mBoard[4]==PLAYER_ONE && mBoard[10]==PLAYER_ONE && mBoard[16]==PLAYER_ONE && mBoard[22]==PLAYER_ONE && mBoard[28]==PLAYER_ONE )
        {PreferenceManager.putWinLine(52);
            // Diagonals down and to the left step by 6, one row down and one column left. Id 55
            // starts at the top-right corner with 6, 12, 18, 24, 30, and id 57 ends at the
            // bottom-left corner, 42. Ids 52 and 60 are the single windows of the five-cell
            // diagonals that start at 4 and at 20.
            return 2;}
        else if(mBoard[5]==PLAYER_ONE && mBoard[11]==PLAYER_ONE && mBoard[17]==PLAYER_ONE && mBoard[23]==PLAYER_ONE && mBoard[29]==PLAYER_ONE )
        {PreferenceManager.putWinLine(53);
            return 2;}
        else if(mBoard[11]==PLAYER_ONE && mBoard[17]==PLAYER_ONE && mBoard[23]==PLAYER_ONE && mBoard[29]==PLAYER_ONE && mBoard[35]==PLAYER_ONE )
        {PreferenceManager.putWinLine(54);
            return 2;}
        else if(mBoard[6]==PLAYER_ONE && mBoard[12]==PLAYER_ONE && mBoard[18]==PLAYER_ONE && mBoard[24]==PLAYER_ONE && mBoard[30]==PLAYER_ONE )
        {PreferenceManager.putWinLine(55);
            return 2;}


        else if(mBoard[12]==PLAYER_ONE && mBoard[18]==PLAYER_ONE && mBoard[24]==PLAYER_ONE && mBoard[30]==PLAYER_ONE && mBoard[36]==PLAYER_ONE )
        {PreferenceManager.putWinLine(56);
            return 2;}
        else if(mBoard[18]==PLAYER_ONE && mBoard[24]==PLAYER_ONE && mBoard[30]==PLAYER_ONE && mBoard[36]==PLAYER_ONE && mBoard[42]==PLAYER_ONE )
        {PreferenceManager.putWinLine(57);
            return 2;}
        else if(mBoard[13]==PLAYER_ONE && mBoard[19]==PLAYER_ONE && mBoard[25]==PLAYER_ONE && mBoard[31]==PLAYER_ONE && mBoard[37]==PLAYER_ONE )
        {PreferenceManager.putWinLine(58);
            return 2;}
        else if(mBoard[19]==PLAYER_ONE && mBoard[25]==PLAYER_ONE && mBoard[31]==PLAYER_ONE && mBoard[37]==PLAYER_ONE && mBoard[43]==PLAYER_ONE )
        {PreferenceManager.putWinLine(59);
            return 2;}
        else if(mBoard[20]==PLAYER_ONE && mBoard[26]==PLAYER_ONE && mBoard[32]==PLAYER_ONE && mBoard[38]==PLAYER_ONE &&  mBoard[44]==PLAYER_ONE)
        {PreferenceManager.putWinLine( 60);
            return 2;}
        /////player2 diagonal  same above
        if(mBoard[4]==PLAYER_TWO && mBoard[10]==PLAYER_TWO && mBoard[16]==PLAYER_TWO && mBoard[22]==PLAYER_TWO && mBoard[28]==PLAYER_TWO )
        {PreferenceManager.putWinLine(52);
            // Player two's down-left windows, ids 52-60, are the last line checks; if none
            // matches, the tie scan below runs.
            return 3;}
        else if(mBoard[5]==PLAYER_TWO && mBoard[11]==PLAYER_TWO && mBoard[17]==PLAYER_TWO && mBoard[23]==PLAYER_TWO && mBoard[29]==PLAYER_TWO )
        {PreferenceManager.putWinLine(53);
            return 3;}
        else if(mBoard[11]==PLAYER_TWO && mBoard[17]==PLAYER_TWO && mBoard[23]==PLAYER_TWO && mBoard[29]==PLAYER_TWO && mBoard[35]==PLAYER_TWO )
        {PreferenceManager.putWinLine(54);
            return 3;}
        else if(mBoard[6]==PLAYER_TWO && mBoard[12]==PLAYER_TWO && mBoard[18]==PLAYER_TWO && mBoard[24]==PLAYER_TWO && mBoard[30]==PLAYER_TWO )
        {PreferenceManager.putWinLine(55);
            return 3;}


        else if(mBoard[12]==PLAYER_TWO && mBoard[18]==PLAYER_TWO && mBoard[24]==PLAYER_TWO && mBoard[30]==PLAYER_TWO && mBoard[36]==PLAYER_TWO )
        {PreferenceManager.putWinLine(56);
            return 3;}
        else if(mBoard[18]==PLAYER_TWO && mBoard[24]==PLAYER_TWO && mBoard[30]==PLAYER_TWO && mBoard[36]==PLAYER_TWO && mBoard[42]==PLAYER_TWO )
        {PreferenceManager.putWinLine(57);
            return 3;}
        else if(mBoard[13]==PLAYER_TWO && mBoard[19]==PLAYER_TWO && mBoard[25]==PLAYER_TWO && mBoard[31]==PLAYER_TWO && mBoard[37]==PLAYER_TWO )
        {PreferenceManager.putWinLine(58);
            return 3;}
        else if(mBoard[19]==PLAYER_TWO && mBoard[25]==PLAYER_TWO && mBoard[31]==PLAYER_TWO && mBoard[37]==PLAYER_TWO && mBoard[43]==PLAYER_TWO )
        {PreferenceManager.putWinLine(59);
            return 3;}
        else if(mBoard[20]==PLAYER_TWO && mBoard[26]==PLAYER_TWO && mBoard[32]==PLAYER_TWO && mBoard[38]==PLAYER_TWO &&  mBoard[44]==PLAYER_TWO)
        {PreferenceManager.putWinLine( 60);
            return 3;}

        // Reached only when no window matched. For example, if the listed cells are 10, 11 and 12
        // and they hold X, 0 and X, the result is 1; if 11 still held a space, it would be 0. A
        // list holding no index from 0 to 48 also ends in 1.
        for (int i=0;i<getBOARD_SIZE();i++)
        {
            // Unlisted cells are skipped, so a free cell outside Numberofvisible does not keep the
            // game going.
            if (Activity_Game_Seven.Numberofvisible.contains(i))
            {
                // Any char other than the two player marks counts as free.
                if (mBoard[i]!=PLAYER_ONE && mBoard[i]!=PLAYER_TWO)
                {
                    // game still in progress
                    return 0;
                }
            }
        }


        // All visible fields are filled, so it is a tie

        return 1;
    }

}
