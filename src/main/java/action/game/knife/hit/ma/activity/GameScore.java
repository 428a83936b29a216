package action.game.knife.hit.ma.activity;

/**
 * Posted on the EventBus when the game page ends a game; MainActivity opens the winner card.
 */
public class GameScore {
    private final String score;

    public GameScore(String score) {
        this.score = score;
    }

    public String getScore() {
        return score;
    }
}
