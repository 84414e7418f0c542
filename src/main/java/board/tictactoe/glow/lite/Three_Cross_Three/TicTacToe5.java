package board.tictactoe.glow.lite.Three_Cross_Three;

import android.content.Context;
import android.view.View;

import board.tictactoe.glow.lite.utils.PreferenceManager;

import java.util.Random;

/**
 * A 3x3 board stored row-major in a 9-char array, where index = row*3 + column. Indexes 0-2 are
 * the top row, 4 the center and 6-8 the bottom row. The computer always plays PLAYER_TWO.
 */
public class TicTacToe5 extends View {

    public static final char PLAYER_ONE = 'X';
    /**
     * This is the digit zero, not the letter O. Every board comparison uses this exact char.
     */
    public static final char PLAYER_TWO = '0';

    /**
     * Line codes 1-8 that checkForWinner passes to PreferenceManager.putWinLine to say which row,
     * column or diagonal completed.
     */
    int move,topRow=1,middleRow=2,bottomRow=3,leftColumn=4,centerColumn=5,rightColumn=6,mainDiagonal=7,antiDiagonal=8;

    // Make a Board that is 9 characters in size
    private static final int BOARD_SIZE = 9;
    public static final char EMPTY_SPACE = ' ';
    // Make that Board
    private char[] mBoard = new char[BOARD_SIZE];



    private Random mRand;


    public TicTacToe5(Context context){
        super(context);
        // initialize the board
        for (int i = 0; i < BOARD_SIZE; i++){
            mBoard[i] = EMPTY_SPACE;
        }
        mRand = new Random();
    }

    // Clears the board, makes it ready to play again
    public void clearBoard(){
        for (int i = 0; i < BOARD_SIZE; i++){
            mBoard[i] = EMPTY_SPACE;
        }
    }

    // Puts a mark on the board for the given player at the given location.
    // It assumes that checking for valid moves has been done before setMove is called.
    public void setMove(char player, int location){
        // There is no bounds or occupancy check. location must be 0-8 or the array access throws,
        // and an occupied cell is overwritten.
        mBoard[location] = player;
    }

    // Look for moves that help the computer win. If not found, then just make a random move.
    // Look for win first
    // Look for block second
    // Pick any
    public int getComputerMove(){

        // See if there's a move the computer can make that will win
        for(int i = 0; i < getBOARD_SIZE(); i++){
            // Check if the move is valid first
            if (mBoard[i] != PLAYER_ONE && mBoard[i] != PLAYER_TWO){
                char curr = mBoard[i];
                // Trial placement. checkForWinner reads the array directly, so the mark must be in
                // place before the check and restored right after when it does not win.
                mBoard[i] = PLAYER_TWO;
                if (checkForWinner() == 3){
                    setMove(PLAYER_TWO, i);
                    return i;
                }
                else {
                    mBoard[i] = curr;
                }
            }
        }
        // See if there's a move the player can make that the computer must block
        for(int i = 0; i < getBOARD_SIZE(); i++){
            // Check if the move is valid first
            if (mBoard[i] != PLAYER_ONE && mBoard[i] != PLAYER_TWO){
                char curr = mBoard[i];
                // Same trial with the human's mark: a cell where PLAYER_ONE would complete a line
                // is taken by the computer to block it. Because wins are searched first, a winning
                // move beats a block.
                mBoard[i] = PLAYER_ONE;
                if (checkForWinner() == 2){
                    setMove(PLAYER_TWO, i);
                    return i;
                }
                else {
                    mBoard[i] = curr;
                }
            }
        }
        // Generate random move
        do {
            // nextInt(9) yields 0-8. It redraws until it hits an empty cell, so at least one cell
            // must be empty or this loop never ends.
            move = mRand.nextInt(getBOARD_SIZE());
        } while (mBoard[move] == PLAYER_ONE || mBoard[move] == PLAYER_TWO);
        setMove(PLAYER_TWO, move);
        return move;
    }

    // Checks the board and returns a number corresponding to the current state.
    // 0: no winner, no tie
    // 1: tie game
    // 2: player ONE is the winner
    // 3: player TWO is the winner
    public int checkForWinner(){
        //check rows
        //check top row
        if (mBoard[0] == PLAYER_ONE && mBoard[1] == PLAYER_ONE && mBoard[2] == PLAYER_ONE){
            // Each winning branch passes its line code to PreferenceManager.putWinLine before
            // returning. getComputerMove also calls this method during its trial placements, so
            // probing moves make that call as well. Player one's lines are tested before player
            // two's within each group.
            PreferenceManager.putWinLine(topRow);
            return 2;
        }
        //check middle row
        if (mBoard[3] == PLAYER_ONE && mBoard[4] == PLAYER_ONE && mBoard[5] == PLAYER_ONE){
            PreferenceManager.putWinLine(middleRow);
            return 2;
        }
        //check bottom row
        if (mBoard[6] == PLAYER_ONE && mBoard[7] == PLAYER_ONE && mBoard[8] == PLAYER_ONE){
            PreferenceManager.putWinLine(bottomRow);
            return 2;
        }
        //check for player two
        //check top row
        if (mBoard[0] == PLAYER_TWO && mBoard[1] == PLAYER_TWO && mBoard[2] == PLAYER_TWO){
            PreferenceManager.putWinLine(topRow);
            return 3;
        }
        //check middle row
        if (mBoard[3] == PLAYER_TWO && mBoard[4] == PLAYER_TWO && mBoard[5] == PLAYER_TWO){
            PreferenceManager.putWinLine(middleRow);
            return 3;
        }
        //check bottom row
        if (mBoard[6] == PLAYER_TWO && mBoard[7] == PLAYER_TWO && mBoard[8] == PLAYER_TWO){
            PreferenceManager.putWinLine(bottomRow);
            return 3;
        }
        // check columns
        //check left side
        if (mBoard[0] == PLAYER_ONE && mBoard[3] == PLAYER_ONE && mBoard[6] == PLAYER_ONE){
            PreferenceManager.putWinLine(leftColumn);
            return 2;
        }
        //check center
        if (mBoard[1] == PLAYER_ONE && mBoard[4] == PLAYER_ONE && mBoard[7] == PLAYER_ONE){
            PreferenceManager.putWinLine(centerColumn);
            return 2;
        }
        //check right
        if (mBoard[2] == PLAYER_ONE && mBoard[5] == PLAYER_ONE && mBoard[8] == PLAYER_ONE){
            PreferenceManager.putWinLine(rightColumn);
            return 2;
        }
        //check for player two
        //check left side
        if (mBoard[0] == PLAYER_TWO && mBoard[3] == PLAYER_TWO && mBoard[6] == PLAYER_TWO){
            PreferenceManager.putWinLine(leftColumn);
            return 3;
        }
        //check center
        if (mBoard[1] == PLAYER_TWO && mBoard[4] == PLAYER_TWO && mBoard[7] == PLAYER_TWO){
            PreferenceManager.putWinLine(centerColumn);
            return 3;
        }
        //check right
        if (mBoard[2] == PLAYER_TWO && mBoard[5] == PLAYER_TWO && mBoard[8] == PLAYER_TWO){
            PreferenceManager.putWinLine(rightColumn);
            return 3;
        }
        // check diagonals
        // main diagonal
        if (mBoard[0] == PLAYER_ONE && mBoard[4] == PLAYER_ONE && mBoard[8] == PLAYER_ONE){
            PreferenceManager.putWinLine(mainDiagonal);
            return 2;
        }
        // check anti diagonal
        if (mBoard[2] == PLAYER_ONE && mBoard[4] == PLAYER_ONE && mBoard[6] == PLAYER_ONE){
            PreferenceManager.putWinLine(antiDiagonal);
            return 2;
        }
        // check for player two
        // main diagonal
        if (mBoard[0] == PLAYER_TWO && mBoard[4] == PLAYER_TWO && mBoard[8] == PLAYER_TWO){
            PreferenceManager.putWinLine(mainDiagonal);
            return 3;
        }
        // check anti diagonal
        if (mBoard[2] == PLAYER_TWO && mBoard[4] == PLAYER_TWO && mBoard[6] == PLAYER_TWO){
            PreferenceManager.putWinLine(antiDiagonal);
            return 3;
        }

        // Reached only when no line is complete. Any empty cell means play continues (0), and a
        // full board with no line is a tie (1).
        for (int i = 0; i < getBOARD_SIZE(); i++){
            if (mBoard[i] != PLAYER_ONE && mBoard[i] != PLAYER_TWO){
                return 0;
            }
        }

        return 1;
    }

    public static int getBOARD_SIZE() {
        return BOARD_SIZE;
    }



}
