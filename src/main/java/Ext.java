import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Ext extends BufferedCanvas implements Runnable {
    public Image headsUpImage;
    public Image starImage;
    public Image hostImage;
    public Image digitsImage;
    public Image buttonImage;
    public Image starsImage;
    public Image cardImage;
    public Image suitsImage;
    public Image valuesImage;
    public Image handImage;
    public int cardWidth;
    public int cardRowLeft;
    public String speech = "";
    public String bannerText = "";
    public int startingStack = 5000;
    public int topUpStack = 2000;
    public int bestCategory = 0;
    public boolean holdTurn = false;
    public boolean bannerUp = false;
    public boolean showdown = false;
    public boolean showHeadsUp = false;
    public int bannerLevel = 2;
    public boolean unopened = false;
    public boolean madeHandPending = false;
    public int actionDelay = 35;
    public int bannerScroll = 10;
    public int winnerSeat = 0;
    public int smallBlind = 50;
    public int bigBlind = 100;
    public int actionMode = 0;
    public int raiseAmount = 0;
    public int actionRow = 0;
    public int textBase = 12;
    public int speakerSeat = 0;
    public int boardCount = 0;
    public int round = 0;
    public int seatsIn;
    public int buttonSeat;
    public int turn;
    public boolean unraised = true;
    public int closingSeat;
    public int pot;
    public int minRaise;
    public byte[] board = new byte[5];
    public byte deckSize = 52;
    public byte[] deck = new byte[deckSize];
    public byte deckIndex = 0;
    public int strengthMeter = 0;
    public int enteredBet = 0;
    public boolean raiseHeld;
    public boolean lowerHeld = false;
    public Vector seats = new Vector();
    public Seat human;
    public Midlet midlet;
    public Thread thread;
    public boolean running = true;
    public static long frameInterval = 30L;
    public static long lastFrame = 0L;
    public static long now = 0L;
    public static long elapsed = 0L;
    public Image backgroundImage;
    public Image arrowImage;
    public Image logoImage;
    public String backgroundPath;
    public int backgroundColor;
    public int curtainColor;
    public Graphics bufferGraphics;
    public byte state = 99;
    public Random random = new Random();
    public int menuRow = 0;
    public int pauseRow = 0;
    public int pauseRows = 5;
    public String typedCode = "";
    public long lastKeyTime = 0L;
    public int frame = 0;
    public int lineLength = 25;
    public String[] bankrollCodes = {"411"};
    public int menuLeft;
    public byte leavingState;
    public byte nextState;
    public byte pausedState;
    public byte returnState = 0;
    public boolean transitionDone = false;
    public byte drawnState = 0;
    public int curtainPhase = 0;
    public int curtainTop;
    public int menuCountdown = 0;
    public int helpScroll = 5;
    public int menuRows = 3;
    public int menuTextBase = 5;

    public Ext(Midlet midlet, int state) {
        this.bufferGraphics = this.getBufferGraphics();
        this.midlet = midlet;
        this.menuLeft = this.getWidth();
        this.menuCountdown = this.getHeight();
        this.curtainTop = this.getHeight();
        int textWidth = this.getWidth() - 10;
        // The wrapped text's line length: how many 'F'-wide characters fit in the width minus 10;
        // 176 pixels with an 8-pixel 'F' give 20.
        this.lineLength = textWidth / Font.getDefaultFont().charWidth('F');
        this.state = (byte)state;
        this.returnState = 1;
        this.curtainColor = 0;
        this.menuRows = 3;
        this.menuTextBase = 4;
        // textBase is the base index of the game texts in midlet.texts; every game text is read
        // at textBase + 1 + offset.
        this.textBase = 18;
        // Minimum frame interval in ms for run(); 10 on screens 160 pixels high or less.
        frameInterval = 20L;
        if(this.getHeight() <= 160) {
            frameInterval = 10L;
        }

        // Random first button seat, 0 to 4; newHand() moves it on before each hand.
        this.buttonSeat = this.randomInt(0, 4);
        this.thread = new Thread(this);
        this.thread.start();
    }

    /**
     * Frames between AI actions; screens 160 pixels high or less always use 10.
     */
    public final void setActionDelay(int delay) {
        this.actionDelay = 10;
        if(this.getHeight() > 160) {
            this.actionDelay = delay;
        }

    }

    /**
     * Hand end. mainPot() goes to the best group first, then each group's stakes are paid through
     * payStakes. startMoney is read before paying so the human's winnings can be shown.
     */
    public final void endHand() {
        int startMoney = ((Seat)this.seats.elementAt(0)).stack;
        byte[][] ranking = this.rankSeats();
        this.splitPot(ranking[0], this.mainPot());
        int stake = 0;

        for(int group = 0; group < ranking.length; ++group) {
            // Each group gets the last stake paid to a better group as its limit and is paid only
            // what is above it; 0 for the first group means no limit.
            stake = this.payStakes(ranking[group], stake);
        }

        // Marks the showdown: drawOpponentCards() shows the AI cards, and dismissBanner() starts a
        // new hand when the banner is dismissed.
        this.showdown = true;
        this.winnerSeat = ranking[0][0];
        // When the best group is shared, no single hand is shown (winnerSeat -1) and seatName(-1)
        // supplies the name.
        if(countSeats(ranking[0]) > 1) {
            this.loadHost(5);
            this.winnerSeat = -1;
            this.bannerUp = true;
            int won = ((Seat)this.seats.elementAt(0)).stack - startMoney;
            this.bannerText = new StringBuffer().append(this.midlet.texts[this.textBase + 1]).append(this.seatName(-1)).append(" ").append(this.midlet.texts[this.textBase + 1 + 1]).append(" ").append(this.categoryName(this.handCategory(this.withBoard(((Seat)this.seats.elementAt(ranking[0][0])).cards)))).append(".").append(won > 0?new StringBuffer().append(this.midlet.texts[this.textBase + 1 + 2]).append(won).toString():"").toString();
        } else if(ranking[0][0] == 0) {
            this.loadHost(5);
            this.bannerUp = true;
            int won = ((Seat)this.seats.elementAt(0)).stack - startMoney;
            this.bannerText = new StringBuffer().append(this.midlet.texts[this.textBase + 1]).append(this.seatName(0)).append(" ").append(this.midlet.texts[this.textBase + 1 + 1]).append(" ").append(this.categoryName(this.handCategory(this.withBoard(((Seat)this.seats.elementAt(0)).cards)))).append(".").append(won > 0?new StringBuffer().append(this.midlet.texts[this.textBase + 1 + 2]).append(won).toString():"").toString();
        } else if(ranking[0][0] > 0) {
            this.loadHost(ranking[0][0]);
            this.bannerUp = true;
            // Each AI seat 1 to 4 has four remarks, at textBase + 1 + 40 + (seat - 1) * 4 + 1
            // to + 4; seat 2 uses textBase + 46 to textBase + 49.
            this.bannerText = new StringBuffer().append("...").append(this.categoryName(this.handCategory(this.withBoard(((Seat)this.seats.elementAt(ranking[0][0])).cards)))).append("! ").append(this.midlet.texts[this.textBase + 1 + 40 + (ranking[0][0] - 1) * 4 + this.randomInt(1, 4)]).toString();
            this.madeHandPending = false;
        }

        this.bannerUp = true;
    }

    /**
     * Every filled cell gets pot / count, rounded down, so 301 split two ways pays 150 each. count
     * is 0 only if no seat is active.
     */
    public final void splitPot(byte[] winners, int pot) {
        int count = countSeats(winners);

        for(int index = 0; index < winners.length; ++index) {
            if(winners[index] != -1) {
                Seat player = (Seat)this.seats.elementAt(winners[index]);
                player.stack += pot / count;
            }
        }

    }

    public static int countSeats(byte[] seats) {
        int count = 0;

        for(int index = 0; index < seats.length; ++index) {
            if(seats[index] != -1) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Pays each seat the part of its stake above limit, divided by the number of group members
     * whose bet reaches its own, then clears stake. It walks from the last cell down to cell 0.
     * Stakes below limit are skipped unless limit is 0. Returns the last stake handled, or limit.
     */
    public final int payStakes(byte[] group, int limit) {
        int lastStake = limit;

        for(int index = group.length - 1; index >= 0; --index) {
            if(group[index] != -1) {
                Seat player = (Seat)this.seats.elementAt(group[index]);
                if(limit == 0 || player.stake >= limit) {
                    int sharers = this.countBetsReaching(group, player.bet);
                    lastStake = player.stake;
                    if(player.stake != 0 && sharers != 0) {
                        player.stack += (player.stake - limit) / sharers;
                    }

                    player.stake = 0;
                }
            }
        }

        return lastStake;
    }

    public final int countBetsReaching(byte[] group, int amount) {
        int count = 0;

        for(int index = 0; index < group.length; ++index) {
            if(group[index] != -1) {
                Seat player = (Seat)this.seats.elementAt(group[index]);
                if(player.bet >= amount) {
                    ++count;
                }
            }
        }

        return count;
    }

    /**
     * Bubble sort of seat numbers so stronger hands end up later; ties keep seat order.
     * groupByStrength reads the result backwards.
     */
    public final byte[][] rankSeats() {
        byte[] order = new byte[this.seats.size()];

        for(byte seat = 0; seat < order.length; ++seat) {
            order[seat] = seat;
        }

        int size = this.seats.size();

        while(--size >= 0) {
            for(int pos = 0; pos < size; ++pos) {
                Seat first = (Seat)this.seats.elementAt(order[pos]);
                Seat second = (Seat)this.seats.elementAt(order[pos + 1]);
                if(this.compareHands(this.withBoard(first.cards), this.withBoard(second.cards)) == 1) {
                    byte swap = order[pos];
                    order[pos] = order[pos + 1];
                    order[pos + 1] = swap;
                }
            }
        }

        return this.groupByStrength(order);
    }

    // Groups the players still in the hand by equal hand strength, best group first.
    public final byte[][] groupByStrength(byte[] order) {
        // Five groups of five cells, with -1 marking empty cells, enough for the five seats
        // createSeats(5) creates. Folded seats are left out.
        byte[][] groups = new byte[5][5];
        byte previous = -1;
        int group = 0;
        int slot = 0;

        for(int cell = 0; cell < 25; ++cell) {
            groups[cell / 5][cell % 5] = -1;
        }

        for(int index = order.length - 1; index >= 0; --index) {
            Seat player = (Seat)this.seats.elementAt(order[index]);
            if(player.inHand) {
                if(previous != -1) {
                    Seat last = (Seat)this.seats.elementAt(previous);
                    if(this.compareHands(this.withBoard(player.cards), this.withBoard(last.cards)) == 0) {
                        groups[group][slot++] = order[index];
                        previous = order[index];
                    } else {
                        slot = 0;
                        ++group;
                        groups[group][0] = order[index];
                        previous = order[index];
                    }
                } else {
                    groups[group][slot++] = order[index];
                    previous = order[index];
                }
            }
        }

        for(int index = 0; index < groups.length; ++index) {
            groups[index] = this.sortByStake(groups[index]);
        }

        return groups;
    }

    /**
     * Sorts filled cells by stake ascending and moves stake == 0 toward the end. -1 cells stay put
     * because a swap needs both neighbours filled.
     */
    public final byte[] sortByStake(byte[] group) {
        int length = group.length;

        while(--length >= 0) {
            for(int pos = 0; pos < length; ++pos) {
                if(group[pos] != -1 && group[pos + 1] != -1) {
                    Seat first = (Seat)this.seats.elementAt(group[pos]);
                    Seat second = (Seat)this.seats.elementAt(group[pos + 1]);
                    if(first.stake > second.stake || first.stake == 0) {
                        byte swap = group[pos];
                        group[pos] = group[pos + 1];
                        group[pos + 1] = swap;
                    }
                }
            }
        }

        return group;
    }

    /**
     * Same sort by bet, used by returnUncalled().
     */
    public final byte[] sortByBet(byte[] seats) {
        int length = seats.length;

        while(--length >= 0) {
            for(int pos = 0; pos < length; ++pos) {
                if(seats[pos] != -1 && seats[pos + 1] != -1) {
                    Seat first = (Seat)this.seats.elementAt(seats[pos]);
                    Seat second = (Seat)this.seats.elementAt(seats[pos + 1]);
                    if(first.bet > second.bet) {
                        byte swap = seats[pos];
                        seats[pos] = seats[pos + 1];
                        seats[pos + 1] = swap;
                    }
                }
            }
        }

        return seats;
    }

    // Compares two hands with the board: 1 if the first wins, 2 if the second wins, 0 on a tie.
    public final int compareHands(byte[] first, byte[] second) {
        // hand1 and hand2 are fresh arrays from withBoard, sorted ascending, so the last index
        // holds the highest rank and compareBestFive() reads kickers from the top down.
        byte[] hand1 = this.sortByRank(this.withBoard(first));
        byte[] hand2 = this.sortByRank(this.withBoard(second));
        // These sort the two hole-card arrays themselves in place; the returned arrays are not
        // used.
        this.sortByRank(first);
        this.sortByRank(second);
        int rank1 = this.handCategory(hand1);
        int rank2 = this.handCategory(hand2);
        if(rank1 > rank2) {
            return 1;
        } else if(rank2 > rank1) {
            return 2;
        } else {
            int result;
            switch(rank1) {
                case 0:
                    return this.compareBestFive(hand1, hand2);
                case 5:
                case 30:
                    result = compare(this.highestGroup(hand1, 2), this.highestGroup(hand2, 2));
                    if(result != 0) {
                        return result;
                    }

                    return this.compareBestFive(hand1, hand2);
                case 60:
                    result = compare(this.highestGroup(hand1, 3), this.highestGroup(hand2, 3));
                    if(result != 0) {
                        return result;
                    }

                    return this.compareBestFive(hand1, hand2);
                case 70: {
                    byte[] straight1 = this.sortByRank(this.straightCards(hand1));
                    byte[] straight2 = this.sortByRank(this.straightCards(hand2));
                    // Both arrays from straightCards() have length 5, so last is 4 and ranks 3 down
                    // to 1 are compared before the full pass in compareBestFive(). The top card is
                    // left out: in A-2-3-4-5 it is the Ace, which counts low. Past the loop the
                    // straights are equal, or A-2-3-4-5 meets 2-3-4-5-6 and only the top differs,
                    // so compareBestFive() takes the hands the other way round and the lower top,
                    // the 6, wins.
                    int last = straight1.length > straight2.length?straight2.length - 1:straight1.length - 1;

                    for(int index = last - 1; index > last - 5 && index > 0; --index) {
                        if((result = compare(this.rank(straight1[index]), this.rank(straight2[index]))) != 0) {
                            return result;
                        }
                    }

                    return this.compareBestFive(straight2, straight1);
                }
                case 75: {
                    // Only flush-suit cards take part, each hand's five highest from its own top.
                    // Equal ranks in the top five end in break and a tie.
                    byte[] flush1 = this.sortByRank(this.cardsOfSuit(hand1, this.flushSuit(hand1)));
                    byte[] flush2 = this.sortByRank(this.cardsOfSuit(hand2, this.flushSuit(hand2)));
                    int last = flush1.length > flush2.length?flush2.length - 1:flush1.length - 1;

                    for(int index = last; index > last - 5 && index >= 0; --index) {
                        if((result = compare(this.rank(flush1[flush1.length - 1 - last + index]), this.rank(flush2[flush2.length - 1 - last + index]))) != 0) {
                            return result;
                        }
                    }
                    break;
                }
                case 80: {
                    result = compare(this.highestGroup(hand1, 3), this.highestGroup(hand2, 3));
                    if(result != 0) {
                        return result;
                    }

                    // The pair is the lowest of the five from bestFive: the exact pair, or the
                    // lower of two threes of a kind.
                    byte pair1 = this.bestFive(hand1)[0];
                    byte pair2 = this.bestFive(hand2)[0];
                    result = compare(pair1, pair2);
                    if(result != 0) {
                        return result;
                    }

                    // Pair cards go to slots 0 and 1 and trips to slots 2 to 4. cardsOfRank needs a
                    // rank held, and category 80 guarantees a pair or a second three and exact
                    // trips.
                    byte[] house1 = new byte[5];
                    byte[] house2 = new byte[5];
                    byte[] cards = this.cardsOfRank(hand1, pair1);
                    house1[0] = cards[0];
                    house1[1] = cards[1];
                    cards = this.cardsOfRank(hand1, this.highestGroup(hand1, 3));
                    house1[2] = cards[0];
                    house1[3] = cards[1];
                    house1[4] = cards[2];
                    cards = this.cardsOfRank(hand2, pair2);
                    house2[0] = cards[0];
                    house2[1] = cards[1];
                    cards = this.cardsOfRank(hand2, this.highestGroup(hand2, 3));
                    house2[2] = cards[0];
                    house2[3] = cards[1];
                    house2[4] = cards[2];
                    return this.compareBestFive(house1, house2);
                }
                case 95:
                    result = compare(this.highestGroup(hand1, 4), this.highestGroup(hand2, 4));
                    if(result != 0) {
                        return result;
                    }

                    return this.compareBestFive(hand1, hand2);
                case 100: {
                    // The straight is taken from the flush-suit cards only.
                    byte[] straight1 = this.sortByRank(this.straightCards(this.cardsOfSuit(hand1, this.flushSuit(hand1))));
                    byte[] straight2 = this.sortByRank(this.straightCards(this.cardsOfSuit(hand2, this.flushSuit(hand2))));
                    int last = straight1.length > straight2.length?straight2.length - 1:straight1.length - 1;

                    // Compared as in case 70.
                    for(int index = last - 1; index > last - 5 && index > 0; --index) {
                        if(index >= 0 && (result = compare(this.rank(straight1[index]), this.rank(straight2[index]))) != 0) {
                            return result;
                        }
                    }

                    return this.compareBestFive(straight2, straight1);
                }
                // Royal flushes (105) arrive here, so two of them always tie.
                default:
                    break;
            }

            return 0;
        }
    }

    /**
     * Compares the ranks of the five cards that make each hand (bestFive) pairwise from the top
     * down and returns at the first difference, so a card outside the five decides nothing.
     * 2-5-9-K-A against 3-5-9-K-A ties on A, K, 9 and 5, and the last card gives 2.
     */
    public final int compareBestFive(byte[] first, byte[] second) {
        first = this.bestFive(first);
        second = this.bestFive(second);
        for(int index = first.length - 1; index >= 0; --index) {
            int result;
            if((result = compare(this.rank(first[index]), this.rank(second[index]))) != 0) {
                return result;
            }
        }

        return 0;
    }

    /**
     * Ranks of the five cards that make the hand, ascending: the groups of a kind, the larger and
     * then the higher first, each that still fits whole in the five, then the highest other cards.
     * A rank stands for its card of suit 0, which rank() reads unchanged.
     */
    public final byte[] bestFive(byte[] hand) {
        byte[] ranks = this.rankCounts(hand);
        byte[] five = new byte[5];
        int filled = 0;

        for(int size = 4; size >= 2; --size) {
            for(byte rank = 12; rank >= 0; --rank) {
                if(ranks[rank] == size && filled + size <= 5) {
                    for(; ranks[rank] > 0; --ranks[rank]) {
                        five[4 - filled++] = rank;
                    }
                }
            }
        }

        for(byte rank = 12; rank >= 0 && filled < 5; --rank) {
            for(; ranks[rank] > 0 && filled < 5; --ranks[rank]) {
                five[4 - filled++] = rank;
            }
        }

        return five;
    }

    /**
     * Same convention as the hand comparison: 1 when first is larger, 2 when second is, 0 when
     * equal.
     */
    public static int compare(int first, int second) {
        if(first > second) {
            return 1;
        } else if(second > first) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Picks one card per rank for the highest straight, in ascending order. low is the lowest rank
     * of that straight; -1 selects ranks 0 to 3 plus the Ace (12). If no run of five is found, low
     * stays 0 and the first five distinct ranks are taken.
     */
    public final byte[] straightCards(byte[] cards) {
        byte run = 0;
        byte low = 0;
        byte[] straight = new byte[5];
        byte[] sorted = this.sortByRank(cards);
        byte[] ranks = this.rankCounts(sorted);

        // The first time run reaches 5, the current rank is the bottom of the run. With ranks 8 to
        // 12 held, low becomes 8.
        for(byte rank = 11; rank >= 0; --rank) {
            if(ranks[rank] > 0 && ranks[rank + 1] > 0) {
                if(run == 0) {
                    ++run;
                }

                ++run;
                if(run == 5) {
                    low = rank;
                    run = 0;
                    break;
                }
            } else {
                if(run == 5) {
                    low = rank;
                    run = 0;
                    break;
                }

                run = 0;
            }
        }

        if(run == 5) {
            low = 0;
        }

        if(run == 4) {
            low = -1;
        }

        int count = 0;
        byte previous = -1;

        // Keeps one card per rank, skipping repeats of the previous rank, and stops at five cards.
        for(byte index = 0; index < sorted.length && count < straight.length; ++index) {
            if(this.rank(sorted[index]) != previous) {
                if(low == -1 && (this.rank(sorted[index]) < 4 || this.rank(sorted[index]) == 12) || low != -1 && this.rank(sorted[index]) >= low) {
                    straight[count++] = sorted[index];
                    previous = this.rank(sorted[index]);
                }
            }
        }

        return straight;
    }

    // Rough strength of the hole cards before the flop, 0 to 100.
    public final int preflopStrength(byte[] hand) {
        byte[] sorted = this.sortByRank(hand);
        byte[] ranks = this.rankCounts(sorted);
        byte[] suits = this.suitCounts(sorted);
        int score = 0;
        byte pairRank;
        // highestGroup gives -1 without a pair, so a pair of 2s (rank 0) adds 80 - 12 * 6 = 8.
        // A pair of Queens (rank 10) adds 80 - 12 = 68, and a pair of Aces adds 80.
        if((pairRank = this.highestGroup(sorted, 2)) >= 0) {
            score += 80 - (12 - pairRank) * 6;
        }

        int index;
        // Each adjacent pair of held ranks adds three times the rank of the lowest card. 9-10
        // (ranks 7 and 8) adds 21.
        for(index = 0; index < ranks.length - 1; ++index) {
            if(ranks[index] > 0 && ranks[index + 1] > 0) {
                score += this.rank(sorted[0]) * 3;
            }
        }

        // Two hole cards of one suit add 30.
        for(index = 0; index < suits.length; ++index) {
            if(suits[index] >= 2) {
                score += 30;
            }
        }

        // Ranks 9 to 12 each add rank * 3 - 5 once, however many cards share the rank: Jack 22,
        // Queen 25, King 28, Ace 31. The Ace then adds 10 more. Ace-King suited sums to 33 + 30 +
        // 28 + 31 + 10 = 132, which is capped to 100.
        for(index = 9; index < ranks.length; ++index) {
            if(ranks[index] > 0) {
                score += index * 3 - 5;
            }
        }

        if(ranks[12] > 0) {
            score += 10;
        }

        if(score > 100) {
            score = 100;
        }

        return score;
    }

    // Strength of the hand after the flop, including the chance to improve.
    public final int postflopStrength(byte[] hand) {
        // Starts from the category from handCategory(); a straight flush or better returns 100 at
        // once.
        int strength = this.handCategory(hand);
        if(strength >= 100) {
            return 100;
        } else {
            // draws is the number of board cards still to come: two on the flop (boardCount 3),
            // otherwise one.
            byte draws = 1;
            if(this.boardCount == 3) {
                draws = 2;
            }

            if(strength < 85) {
                // Categories 85 and up get no draw bonus. 70, 75 and 80 fall into the >= 25 branch
                // along with two pair.
                if(strength == 60) {
                    // On the flop, drawBonus(47, 1, 2, 95) = 9 * (200 * 10 * 2) / 10000 = 3, so
                    // trips score 63.
                    strength += drawBonus(this.deckSize - this.boardCount - 2, 1, draws, 95);
                } else if(strength >= 25) {
                    strength += drawBonus(this.deckSize - this.boardCount - 2, 4, draws, 80);
                    strength += drawBonus(this.deckSize - this.boardCount - 2, 2, draws, 60);
                } else if(strength >= 5) {
                    strength += drawBonus(this.deckSize - this.boardCount - 2, 2, draws, 60);
                    strength += drawBonus(this.deckSize - this.boardCount - 2, 15, draws, 30);
                } else if(strength < 5) {
                    strength += 5;
                }

                // From the flop on, straightDraws(hand, 4) adds 10 per five-rank window with four
                // ranks held, and a suit with four cards (fourFlushSuit() is not -1) adds 10.
                if(strength < 70 && this.round > 0) {
                    strength += this.straightDraws(hand, 4) * 10;
                    strength += this.fourFlushSuit(hand) != -1?10:0;
                }
            }

            if(strength >= 100) {
                return 100;
            } else {
                return strength;
            }
        }
    }

    // Hand category: 105 royal flush, 100 straight flush, 95 four of a kind, 80 full house,
    // 75 flush, 70 straight, 60 three of a kind, 30 two pair, 5 pair, 0 high card.
    public final int handCategory(byte[] hand) {
        if(this.royalFlush(hand) == 1) {
            return 105;
        } else if(this.straightFlushRun(hand) >= 5) {
            return 100;
        } else if(this.countGroups(hand, 4) > 0) {
            return 95;
        } else if((this.countGroups(hand, 2) > 0 || this.countGroups(hand, 3) > 1) && this.countGroups(hand, 3) > 0) {
            return 80;
        } else if(this.flushSuit(hand) != -1) {
            return 75;
        } else if(this.longestRun(hand) >= 5) {
            return 70;
        } else if(this.countGroups(hand, 3) > 0) {
            return 60;
        } else if(this.countGroups(hand, 2) > 1) {
            return 30;
        } else {
            return this.countGroups(hand, 2) > 0?5:0;
        }
    }

    public final String categoryName(int category) {
        switch(category) {
            case 0:
                return this.midlet.texts[this.textBase + 1 + 57];
            case 5:
                return this.midlet.texts[this.textBase + 1 + 58];
            case 30:
                return this.midlet.texts[this.textBase + 1 + 59];
            case 60:
                return this.midlet.texts[this.textBase + 1 + 60];
            case 70:
                return this.midlet.texts[this.textBase + 1 + 61];
            case 75:
                return this.midlet.texts[this.textBase + 1 + 62];
            case 80:
                return this.midlet.texts[this.textBase + 1 + 63];
            case 95:
                return this.midlet.texts[this.textBase + 1 + 64];
            case 100:
                return this.midlet.texts[this.textBase + 1 + 65];
            case 105:
                return this.midlet.texts[this.textBase + 1 + 66];
            default:
                return this.midlet.texts[this.textBase + 1 + 3];
        }
    }

    /**
     * Integer arithmetic, evaluated left to right. Only 52 - cards reaches the result, and callers
     * pass deckSize - boardCount - 2, so the divisor is boardCount + 2 (5 to 7 after the flop). On
     * the flop, drawBonus(47, 4, 2, 80) = 8 * (200 * 40 * 2) / 10000 = 12.
     */
    public static int drawBonus(int cards, int outs, int draws, int value) {
        return value * 10 / 100 * (1000 / (52 - cards) * (outs * 10) * draws) / 10000;
    }

    public final void drawButton() {
        int buttonX = 0;
        int buttonY = 0;
        switch(this.buttonSeat) {
            case 0:
                buttonX = this.getWidth() / 2 - 5;
                buttonY = this.getHeight() - 45;
                break;
            case 1:
                buttonX = 28;
                buttonY = this.getHeight() - 60;
                break;
            case 2:
                buttonX = this.getWidth() / 4 + 10;
                buttonY = this.getHeight() - 70;
                break;
            case 3:
                buttonX = this.getWidth() / 4 * 3 - 30 + 5;
                buttonY = this.getHeight() - 70;
                break;
            case 4:
                buttonX = this.getWidth() - 40 - 15;
                buttonY = this.getHeight() - 60;
        }

        this.bufferGraphics.setClip(0, 0, this.getWidth(), this.getHeight());
        this.bufferGraphics.drawImage(this.buttonImage, buttonX, buttonY, 0);
    }

    /**
     * Builds the table background once into backgroundImage. The card images are dropped before the
     * screen-sized image is created and are loaded again by loadCardImages().
     */
    public final void enterTable() {
        this.cardImage = null;
        this.suitsImage = null;
        this.valuesImage = null;
        this.backgroundImage = Image.createImage(this.getWidth(), this.getHeight());
        Image stripe = loadImage("/bg2.png");
        Graphics graphics = this.backgroundImage.getGraphics();
        graphics.setColor(12458779);
        graphics.fillRect(0, 0, this.getWidth(), this.getHeight());

        int x;
        for(x = 0; x < this.getWidth(); ++x) {
            graphics.drawImage(stripe, x, 0, 0);
        }

        graphics.drawImage(loadImage("/bglogo.png"), this.getWidth() / 2, this.getHeight() - 40, Graphics.HCENTER | Graphics.BOTTOM);
        this.cardRowLeft = 10;
        Image tile;
        if(this.getHeight() > 160) {
            tile = loadImage("/placeh.png");
            graphics.setClip(0, 0, this.getWidth(), this.getHeight());

            for(byte slot = 0; slot < 5; ++slot) {
                graphics.drawImage(tile, slot * 25 + this.cardRowLeft, 5, 0);
            }
        }

        tile = loadImage("/mg1.png");

        for(x = 0; x < this.getWidth(); x += tile.getWidth()) {
            graphics.drawImage(tile, x, this.getHeight() / 4, 0);
        }

        Image image = loadImage("/mg2.png");
        graphics.drawImage(image, this.getWidth() - image.getWidth(), this.getHeight() / 4 - 11, 0);
        image = loadImage("/table_edge.png");
        graphics.drawImage(image, 13, this.getHeight() - 13 - image.getHeight(), 0);
        int edgeWidth = 13 + image.getWidth();
        int mirrorX = this.getWidth() - edgeWidth;

        // Right table edge: the left edge image mirrored one column at a time
        for(short column = 0; column < image.getWidth(); ++column) {
            graphics.setClip(mirrorX + column, this.getHeight() - 13 - image.getHeight(), 1, image.getHeight());
            // Each pass clips to one column and shifts the image so source column width - 1 -
            // column lands there. With width 20, screen column mirrorX shows source column 19.
            graphics.drawImage(image, mirrorX + column - (image.getWidth() - column - 1), this.getHeight() - 13 - image.getHeight(), 0);
        }

        image = loadImage("/table_mid.png");
        // The clip stops the middle tiles short of the mirrored right edge.
        graphics.setClip(0, 0, this.getWidth() - edgeWidth, this.getHeight());

        for(int tileX = edgeWidth; tileX < this.getWidth(); tileX += image.getWidth()) {
            graphics.drawImage(image, tileX, this.getHeight() - 13 - image.getHeight(), 0);
        }

        graphics.setClip(0, 0, this.getWidth(), this.getHeight());
        graphics.setColor(2426631);
        graphics.fillRect(0, this.getHeight() - 13, this.getWidth(), 13);
        graphics.drawImage(loadImage("/tlogo.png"), this.getWidth() / 2, this.getHeight() - 60, Graphics.HCENTER | Graphics.TOP);
        image = loadImage("/hand_left.png");
        graphics.drawImage(image, 0, this.getHeight() - image.getHeight(), 0);
        image = loadImage("/p1.png");
        graphics.drawImage(image, 0, this.getHeight() - 31 - image.getHeight(), 0);
        image = loadImage("/p2.png");
        graphics.drawImage(image, this.getWidth() / 4, this.getHeight() - 66 - image.getHeight(), 0);
        image = loadImage("/p3.png");
        graphics.drawImage(image, this.getWidth() / 4 * 3 - image.getWidth(), this.getHeight() - 61 - image.getHeight(), 0);
        image = loadImage("/p4.png");
        graphics.drawImage(image, this.getWidth() - image.getWidth(), this.getHeight() - 31 - image.getHeight(), 0);
        System.gc();
        this.handImage = loadImage("/hand_right.png");
        this.starsImage = loadImage("/stars.png");
        this.starImage = loadImage("/star.png");
        this.buttonImage = loadImage("/button.png");
        this.digitsImage = loadImage("/nums.png");
        // Five seats: loadCardImages() reloads the card images, createSeats(5) creates the players
        // and stacks, and newHand() starts the first hand.
        this.seatsIn = 5;
        this.loadCardImages();
        this.createSeats(this.seatsIn);
        this.newHand();
    }

    /**
     * Text width in the current font; at 10 pixels or less, 10 per character is used instead. An
     * empty array gives 0.
     */
    public final int textWidth(char[] chars) {
        int width = 0;

        for(int index = 0; index < chars.length; ++index) {
            width += this.bufferGraphics.getFont().charWidth(chars[index]);
        }

        if(width > 10) {
            return width;
        } else {
            return chars.length * 10;
        }
    }

    /**
     * Empties the seat list and inserts count seats at positions 0 to count - 1 with startingStack
     * chips and a random caution of 10 to 30. Their stacks are then overwritten from the saved
     * "n;n;...;" text, or set to startingStack each when the saved value is "0". Seat 0, the human,
     * is also kept in human.
     */
    public final void createSeats(int count) {
        this.seats.removeAllElements();
        for(int index = 0; index < count; ++index) {
            this.seats.insertElementAt(new Seat(this, this.startingStack, this.randomInt(10, 30), 0, true), index);
        }

        String saved;
        if((saved = this.midlet.loadScores()).equals("0")) {
            this.readStacks(new StringBuffer().append(this.startingStack).append(";").append(this.startingStack).append(";").append(this.startingStack).append(";").append(this.startingStack).append(";").append(this.startingStack).append(";").toString());
        } else {
            this.readStacks(saved);
        }

        this.human = (Seat)this.seats.elementAt(0);
    }

    /**
     * Next card of the shuffled deck. When the index passes length - 2 the deck is reshuffled and
     * dealing restarts at 0. A five-seat hand uses 18 cards (10 hole, 3 burned, 5 board), and
     * deal() reshuffles at every deal.
     */
    public final byte nextCard() {
        if(this.deckIndex > this.deck.length - 2) {
            this.shuffle();
            this.deckIndex = 0;
        }

        return this.deck[this.deckIndex++];
    }

    public final synchronized void update() {
        this.countFrame();
        this.playComputer();
        this.repeatHeldKeys();
    }

    /**
     * Held-key repeat for amount entry, run every frame from update(): raiseHeld raises raiseAmount
     * up to the stack, and lowerHeld lowers it to the minimum raise and then to the call amount.
     */
    public final void repeatHeldKeys() {
        if(this.raiseHeld) {
            this.raiseAmount = this.raiseAmount < ((Seat)this.seats.elementAt(0)).stack?this.raiseAmount + 1:this.raiseAmount;
        }

        if(this.lowerHeld) {
            this.raiseAmount = this.raiseAmount > this.highestBet() - ((Seat)this.seats.elementAt(0)).bet + this.minRaise?this.raiseAmount - 1:this.highestBet() - ((Seat)this.seats.elementAt(0)).bet;
        }

    }

    public final void keyReleased(int keyCode) {
        this.raiseHeld = false;
        this.lowerHeld = false;
    }

    /**
     * Frame counter for AI pacing, wrapping to 0 once it passes 1000.
     */
    public final void countFrame() {
        if(this.frame++ > 1000) {
            this.frame = 0;
        }

    }

    public final void enterGameTypeMenu() {
        this.tileBackground();
        loadImage("/cube.png");
        this.logoImage = loadImage("/logo.png");
        this.menuRows = 3;
        this.menuRow = 0;
    }

    public final void drawGameTypeMenu() {
        this.drawBackground();
        this.bufferGraphics.setColor(0);
        this.menuLeft = 20;
        this.drawMenuBar("", 14591744, 15856644, -15, 10, this.getWidth() + 20, 17, 10628608);
        String title = this.midlet.texts[this.textBase + 1 + 26];
        this.bufferGraphics.setColor(0);
        this.bufferGraphics.drawString(title, 10, 10, 0);
        this.bufferGraphics.setColor(10628608);
        this.bufferGraphics.drawString(title, 10, 9, 0);
        this.drawMenuBar(this.midlet.texts[this.textBase + 1 + 27 + this.menuRow], 14591744, 15856644, this.menuLeft + 1, 45, this.getWidth(), 17, 10628608);
        int item = this.menuRow == this.menuRows - 1?0:this.menuRow + 1;
        int itemY = 65;
        this.menuLeft = 26;

        while(item != this.menuRow) {
            this.bufferGraphics.setColor(0);
            this.bufferGraphics.drawString(this.midlet.texts[this.textBase + 1 + 27 + item], this.menuLeft + 1, itemY + 1, 0);
            this.bufferGraphics.setColor(16777215);
            this.bufferGraphics.drawString(this.midlet.texts[this.textBase + 1 + 27 + item], this.menuLeft, itemY, 0);
            ++item;
            itemY += 17;
            if(item >= this.menuRows) {
                item = 0;
            }
        }

        this.drawLogo();
    }

    public final void leaveGameTypeMenu() {
        this.backgroundImage = null;
    }

    /**
     * Rows 0, 1 and 2 set bannerLevel to 2, 1 and 0, then state 2 is entered.
     */
    public final void gameTypeMenuKey(int keyCode) {
        if(this.isDown(keyCode)) {
            this.menuRow = this.menuRow < this.menuRows - 1?this.menuRow + 1:0;
        }

        if(this.isUp(keyCode)) {
            this.menuRow = this.menuRow > 0?this.menuRow - 1:this.menuRows - 1;
        }

        if(this.isFire(keyCode)) {
            switch(this.menuRow) {
                case 0:
                    this.bannerLevel = 2;
                    break;
                case 1:
                    this.bannerLevel = 1;
                    break;
                case 2:
                    this.bannerLevel = 0;
            }

            this.startTransition((byte)2);
        }

    }

    public final void loadCardImages() {
        System.gc();
        // Screens 160 pixels high or less use the "2" variants of the card images.
        String suffix = "2";
        if(this.getHeight() > 160) {
            suffix = "";
        }

        this.cardImage = loadImage(new StringBuffer().append("/card").append(suffix).append(".png").toString());
        this.suitsImage = loadImage(new StringBuffer().append("/suits").append(suffix).append(".png").toString());
        this.valuesImage = loadImage(new StringBuffer().append("/vals").append(suffix).append(".png").toString());
        this.cardWidth = this.cardImage.getWidth();
        this.cardRowLeft = this.getWidth() - 3 * this.cardWidth - 15;
    }

    /**
     * Counts ranks held exactly size times. A three of a kind therefore does not count as a pair,
     * and a four of a kind counts as neither a pair nor three.
     */
    public final byte countGroups(byte[] hand, int size) {
        byte count = 0;
        byte[] ranks = this.rankCounts(hand);

        for(byte rank = 0; rank < 13; ++rank) {
            if(ranks[rank] == size) {
                ++count;
            }
        }

        return count;
    }

    public final byte[] cardsOfRank(byte[] hand, int rank) {
        int count = 0;

        for(int index = 0; index < hand.length; ++index) {
            if(this.rank(hand[index]) == rank) {
                ++count;
            }
        }

        byte[] cards = new byte[count];
        int position = 0;

        for(int index = 0; index < hand.length; ++index) {
            if(this.rank(hand[index]) == rank) {
                cards[position++] = hand[index];
            }
        }

        return cards;
    }

    /**
     * Highest rank held exactly size times, or -1 when there is none. The loop runs upward and
     * keeps the last match, so with two pairs this is the higher pair.
     */
    public final byte highestGroup(byte[] hand, int size) {
        byte found = -1;
        byte[] ranks = this.rankCounts(this.sortByRank(hand));

        for(byte rank = 0; rank < 13; ++rank) {
            if(ranks[rank] == size) {
                found = rank;
            }
        }

        return found;
    }

    /**
     * First suit with five or more cards, or -1. With seven cards at most one suit can reach five.
     */
    public final byte flushSuit(byte[] hand) {
        byte[] suits = this.suitCounts(hand);

        for(byte suit = 0; suit < suits.length; ++suit) {
            if(suits[suit] >= 5) {
                return suit;
            }
        }

        return -1;
    }

    /**
     * Length of the longest run of consecutive ranks, ignoring duplicates. The first adjacent pair
     * starts run at 2 and each further rank adds one. At rank 0 a held Ace adds one more, so
     * A-2-3-4-5 counts as 5. Once longest reaches 5 it is no longer replaced.
     */
    public final byte longestRun(byte[] hand) {
        byte run = 0;
        byte longest = 0;
        byte[] ranks = this.rankCounts(this.sortByRank(hand));

        // Starts at 11 because each step also reads ranks[rank + 1]; rank 12 is covered as that
        // neighbour.
        for(byte rank = 11; rank >= 0; --rank) {
            if(ranks[rank] > 0 && ranks[rank + 1] > 0) {
                if(run == 0) {
                    ++run;
                }

                ++run;
                if(rank == 0 && ranks[12] > 0) {
                    ++run;
                }
            } else {
                // With 3-4-5-6-7 held (ranks 1 to 5), run reaches 5 at rank 1 and is stored here
                // when rank 0 breaks the chain.
                if(longest < 5 && run > longest) {
                    longest = run;
                }

                run = 0;
            }
        }

        if(longest < 5 && run > longest) {
            longest = run;
        }

        return longest;
    }

    /**
     * Longest run among the cards of the flush suit only; 5 or more means a straight flush, and 0
     * is returned without a flush.
     */
    public final int straightFlushRun(byte[] hand) {
        byte suit;
        if((suit = this.flushSuit(hand)) != -1) {
            return this.longestRun(this.cardsOfSuit(hand, suit));
        } else {
            return 0;
        }
    }

    /**
     * Returns 1 when straightFlushRun() gives 5 or more and the five highest cards of the flush
     * suit, sorted, are Ten to Ace.
     */
    public final int royalFlush(byte[] hand) {
        if(this.straightFlushRun(hand) >= 5) {
            byte[] sorted = this.sortByRank(this.cardsOfSuit(hand, this.flushSuit(hand)));
            if(this.rank(sorted[sorted.length - 1]) == 12 && this.rank(sorted[sorted.length - 2]) == 11 && this.rank(sorted[sorted.length - 5]) == 8) {
                return 1;
            }
        }

        return 0;
    }

    /**
     * Returns the first suit index holding four or more cards, or -1. The result is a suit number,
     * not a count.
     */
    public final int fourFlushSuit(byte[] hand) {
        byte[] suits = this.suitCounts(hand);

        for(byte suit = 0; suit < suits.length; ++suit) {
            if(suits[suit] >= 4) {
                return suit;
            }
        }

        return -1;
    }

    /**
     * Counts the windows of five consecutive ranks, from ranks 8 to 12 down to ranks 0 to 4, that
     * hold at least needed distinct ranks. With ranks 5 to 8 held and needed 4, the windows topped
     * by rank 9 and rank 8 qualify, giving 2. Without rank 4, a held Ace counts in the lowest
     * window, which then stands for A-2-3-4-5.
     */
    public final int straightDraws(byte[] hand, int needed) {
        byte count = 0;
        byte[] ranks = this.rankCounts(this.sortByRank(hand));

        for(byte top = 12; top >= 4; --top) {
            byte present = 0;

            byte rank;
            for(rank = top; rank > top - 5; --rank) {
                if(ranks[rank] > 0) {
                    ++present;
                }
            }

            if(top == 4 && rank < 0 && ranks[4] == 0 && ranks[12] > 0) {
                ++present;
            }

            if(present >= needed) {
                ++count;
            }
        }

        return count;
    }

    public final byte[] cardsOfSuit(byte[] hand, byte suit) {
        byte count = 0;

        for(byte index = 0; index < hand.length; ++index) {
            if(suit(hand[index]) == suit) {
                ++count;
            }
        }

        byte[] cards = new byte[count];
        byte position = 0;

        for(byte index = 0; index < hand.length; ++index) {
            if(suit(hand[index]) == suit) {
                cards[position++] = hand[index];
            }
        }

        return cards;
    }

    /**
     * Rank histogram: ranks[r] is how many cards of rank r the hand holds. Two Kings and a 2 give
     * ranks[11] = 2 and ranks[0] = 1.
     */
    public final byte[] rankCounts(byte[] hand) {
        byte[] ranks = new byte[13];

        for(byte rank = 0; rank < 13; ++rank) {
            ranks[rank] = 0;
        }

        for(byte index = 0; index < hand.length; ++index) {
            ++ranks[this.rank(hand[index])];
        }

        return ranks;
    }

    public final byte[] suitCounts(byte[] hand) {
        byte[] suits = new byte[4];

        for(byte suit = 0; suit < 4; ++suit) {
            suits[suit] = 0;
        }

        for(byte index = 0; index < hand.length; ++index) {
            ++suits[suit(hand[index])];
        }

        return suits;
    }

    /**
     * A card byte is suit * 13 + rank, with suit 0 to 3 and rank 0 to 12; card 27 is suit 2, rank
     * 1. cardName shows rank r as value r + 2, so rank 12 is the Ace.
     */
    public final byte rank(byte card) {
        return (byte)(card - suit(card) * 13);
    }

    public static byte suit(byte card) {
        return (byte)(card / 13);
    }

    /**
     * Bubble sort by rank only, ascending and in place: the caller's array is reordered and the
     * same array is returned. Cards of equal rank keep their order, so suits stay unsorted.
     */
    public final byte[] sortByRank(byte[] cards) {
        int length = cards.length;

        while(--length >= 0) {
            for(int pos = 0; pos < length; ++pos) {
                if(this.rank(cards[pos]) > this.rank(cards[pos + 1])) {
                    byte swap = cards[pos];
                    cards[pos] = cards[pos + 1];
                    cards[pos + 1] = swap;
                }
            }
        }

        return cards;
    }

    /**
     * Draws a random remaining card until the Vector is empty, so deck holds a permutation of 0 to
     * deckSize - 1.
     */
    public final void shuffle() {
        Vector deck = new Vector();
        int position = 0;

        for(int card = 0; card < this.deckSize; ++card) {
            deck.addElement(new StringBuffer().append(card).toString());
        }

        while(!deck.isEmpty()) {
            int pick = this.randomInt(0, deck.size() - 1);
            this.deck[position++] = (byte)Integer.parseInt(deck.elementAt(pick).toString());
            deck.removeElementAt(pick);
        }

        this.deckIndex = 0;
    }

    public final synchronized void drawTable() {
        this.drawBackground();
        this.drawHoleCards();
        if(!this.inHand(0)) {
            this.bufferGraphics.setClip(0, 0, this.getWidth(), this.getHeight());
            this.bufferGraphics.setColor(2426631);
            this.bufferGraphics.fillRect(0, this.getHeight() - 13, this.getWidth(), 13);
        }

        this.drawSeats();
        this.drawButton();
        this.drawStrengthMeter();
        this.drawOpponentStacks();
        this.drawPot();
        this.drawPlayerStack();
        if(this.bettingOver() || this.showdown) {
            this.drawOpponentCards();
        }

        this.drawBoard();
        if(this.bannerUp) {
            this.drawBanner();
        } else {
            this.drawSpeech();
            if(this.turn == 0) {
                this.drawActionBox();
            }

        }
    }

    /**
     * The action box appears only on seat 0's turn while it is active and not all in. If seat 0
     * cannot act, the turn passes on.
     */
    public final void drawActionBox() {
        if(this.turn == 0 && this.inHand(0) && !this.allIn(0)) {
            String title;
            if(this.actionMode == 0) {
                title = this.midlet.texts[this.textBase + 1 + 4];
            } else {
                title = new StringBuffer().append(this.midlet.texts[this.textBase + 1 + 5]).append(((Seat)this.seats.elementAt(0)).stack).toString();
                this.actionRow = 1;
            }

            char[] chars = new char[title.length()];
            title.getChars(0, title.length(), chars, 0);
            int boxWidth = this.textWidth(chars) + 20;
            // Four rows for the action menu, three for amount entry.
            int boxHeight = this.bufferGraphics.getFont().getHeight() * (4 - this.actionMode);
            this.bufferGraphics.setClip(0, 0, this.getWidth(), this.getHeight());
            this.bufferGraphics.setColor(1722491);
            this.bufferGraphics.fillRect(this.getWidth() / 2 - boxWidth / 2, this.getHeight() / 2 - boxHeight / 2, boxWidth, boxHeight);
            this.bufferGraphics.setColor(3308749);
            this.bufferGraphics.drawRect(this.getWidth() / 2 - boxWidth / 2 + 1, this.getHeight() / 2 - boxHeight / 2 + 1, boxWidth - 1, boxHeight - 1);
            this.bufferGraphics.setColor(795452);
            this.bufferGraphics.drawRect(this.getWidth() / 2 - boxWidth / 2, this.getHeight() / 2 - boxHeight / 2, boxWidth, boxHeight);
            int left = this.getWidth() / 2 - boxWidth / 2;
            int lineY = this.getHeight() / 2 - boxHeight / 2;
            // Highlight of the selected row
            this.bufferGraphics.setColor(16580352);
            this.bufferGraphics.drawRect(left + 2, lineY + this.bufferGraphics.getFont().getHeight() * this.actionRow + 2, boxWidth - 4, this.bufferGraphics.getFont().getHeight() - 4);
            this.bufferGraphics.setColor(14440448);
            this.bufferGraphics.drawRect(left + 3, lineY + this.bufferGraphics.getFont().getHeight() * this.actionRow + 3, boxWidth - 4, this.bufferGraphics.getFont().getHeight() - 4);
            this.bufferGraphics.setColor(16760832);
            this.bufferGraphics.fillRect(left + 3, lineY + this.bufferGraphics.getFont().getHeight() * this.actionRow + 3, boxWidth - 4, this.bufferGraphics.getFont().getHeight() - 4);
            if(this.actionMode == 0) {
                this.bufferGraphics.setColor(16777215);
                this.bufferGraphics.drawString(this.midlet.texts[this.textBase + 1 + 4], left + boxWidth / 2, lineY, Graphics.HCENTER | Graphics.TOP);
                lineY += this.bufferGraphics.getFont().getHeight();
                this.bufferGraphics.setColor(795452);
                this.bufferGraphics.drawLine(left, lineY, left + boxWidth, lineY);
                this.bufferGraphics.setColor(3308749);
                this.bufferGraphics.drawLine(left, lineY + 1, left + boxWidth, lineY + 1);
                this.bufferGraphics.setColor(16777215);
                this.bufferGraphics.drawString(this.unopened?this.midlet.texts[this.textBase + 1 + 67]:this.midlet.texts[this.textBase + 1 + 6], left + boxWidth / 2, lineY, Graphics.HCENTER | Graphics.TOP);
                lineY += this.bufferGraphics.getFont().getHeight();
                this.bufferGraphics.setColor(795452);
                this.bufferGraphics.drawLine(left, lineY, left + boxWidth, lineY);
                this.bufferGraphics.setColor(3308749);
                this.bufferGraphics.drawLine(left, lineY + 1, left + boxWidth, lineY + 1);
                this.bufferGraphics.setColor(16777215);
                // Shows the check text when nothing is owed in an unopened round, otherwise the
                // call text.
                this.bufferGraphics.drawString(this.highestBet() - this.human.bet == 0 && this.unopened?this.midlet.texts[this.textBase + 1 + 7]:this.midlet.texts[this.textBase + 1 + 8], left + boxWidth / 2, lineY, Graphics.HCENTER | Graphics.TOP);
                lineY += this.bufferGraphics.getFont().getHeight();
                this.bufferGraphics.setColor(795452);
                this.bufferGraphics.drawLine(left, lineY, left + boxWidth, lineY);
                this.bufferGraphics.setColor(3308749);
                this.bufferGraphics.drawLine(left, lineY + 1, left + boxWidth, lineY + 1);
                this.bufferGraphics.setColor(16777215);
                this.bufferGraphics.drawString(this.midlet.texts[this.textBase + 1 + 9], left + boxWidth / 2, lineY, Graphics.HCENTER | Graphics.TOP);
                this.bufferGraphics.setColor(3308749);
                this.bufferGraphics.drawLine(left, lineY + 1, left + boxWidth, lineY + 1);
            } else {
                this.bufferGraphics.setColor(16777215);
                this.bufferGraphics.drawString(this.midlet.texts[this.textBase + 1 + 10], left + boxWidth / 2, lineY, Graphics.HCENTER | Graphics.TOP);
                lineY += this.bufferGraphics.getFont().getHeight();
                this.bufferGraphics.setColor(795452);
                this.bufferGraphics.drawLine(left, lineY, left + boxWidth, lineY);
                this.bufferGraphics.setColor(3308749);
                this.bufferGraphics.drawLine(left, lineY + 1, left + boxWidth, lineY + 1);
                this.bufferGraphics.setColor(16777215);
                // At the call amount the row shows the call text instead of a number.
                if(this.raiseAmount == this.highestBet() - ((Seat)this.seats.elementAt(0)).bet) {
                    this.bufferGraphics.drawString(this.midlet.texts[this.textBase + 1 + 8], left + boxWidth / 2, lineY, Graphics.HCENTER | Graphics.TOP);
                } else {
                    this.bufferGraphics.drawString(new StringBuffer().append(this.midlet.texts[this.textBase + 1 + 5]).append(this.raiseAmount).toString(), left + boxWidth / 2, lineY, Graphics.HCENTER | Graphics.TOP);
                }

                lineY += this.bufferGraphics.getFont().getHeight();
                this.bufferGraphics.setColor(795452);
                this.bufferGraphics.drawLine(left, lineY, left + boxWidth, lineY);
                this.bufferGraphics.setColor(3308749);
                this.bufferGraphics.drawLine(left, lineY + 1, left + boxWidth, lineY + 1);
                this.bufferGraphics.setColor(16777215);
                this.bufferGraphics.drawString(this.midlet.texts[this.textBase + 1 + 11], left + boxWidth / 2, lineY, Graphics.HCENTER | Graphics.TOP);
                lineY += this.bufferGraphics.getFont().getHeight();
                this.bufferGraphics.setColor(795452);
                this.bufferGraphics.drawLine(left, lineY, left + boxWidth, lineY);
                this.bufferGraphics.setColor(3308749);
                this.bufferGraphics.drawLine(left, lineY + 1, left + boxWidth, lineY + 1);
            }

        } else {
            if(this.turn == 0) {
                this.nextTurn();
            }

        }
    }

    /**
     * Folded seats get the overlay /p<seat>f.png, loaded on every call.
     */
    public final void drawFolded(int seat, int left, int top) {
        if(!this.inHand(seat)) {
            Image image = loadImage(new StringBuffer().append("/p").append(seat).append("f.png").toString());
            this.bufferGraphics.setClip(0, 0, this.getWidth(), this.getHeight());
            this.bufferGraphics.drawImage(image, left, top, 0);
            System.gc();
        }
    }

    public final void drawPot() {
        // Right-aligned at 7 pixels per digit: the pot at y 0, the amount to call at y 8.
        this.drawNumber(this.pot, this.getWidth() - String.valueOf(this.pot).length() * 7, 0);
        int toCall = this.amountToCall();
        this.drawNumber(toCall, this.getWidth() - String.valueOf(toCall).length() * 7, 8);
    }

    /**
     * Amount the human must add to call; 0 when seat 0 is all in.
     */
    public final int amountToCall() {
        if(!this.allIn(0)) {
            int bet = ((Seat)this.seats.elementAt(0)).bet;
            return this.highestBet() - bet;
        } else {
            return 0;
        }
    }

    public final void drawSeats() {
        this.bufferGraphics.setClip(0, 0, this.getWidth(), this.getHeight());
        if(this.inHand(0) && this.seatsIn <= 2 && this.showHeadsUp) {
            this.bufferGraphics.drawImage(this.headsUpImage, this.getWidth() / 2, this.getHeight() - 72, Graphics.HCENTER | Graphics.BOTTOM);
        } else {
            this.drawFolded(1, 0, this.getHeight() - 31 - 48);
            this.drawFolded(2, this.getWidth() / 4, this.getHeight() - 66 - 45);
            this.drawFolded(3, this.getWidth() / 4 * 3 - 30, this.getHeight() - 61 - 65);
            this.drawFolded(4, this.getWidth() - 40, this.getHeight() - 31 - 55);
        }

    }

    /**
     * Speech bubble for seat speakerSeat holding speech; any other seat leaves top at -50, off
     * screen.
     */
    public final void drawSpeech() {
        int left = 0;
        int top = -50;
        if(!this.speech.equals("")) {
            this.bufferGraphics.setClip(0, 0, this.getWidth(), this.getHeight());
            char[] chars = new char[this.speech.length()];
            switch(this.speakerSeat) {
                case 1:
                    left = 0;
                    top = this.getHeight() - 31 - 48 - 20;
                    break;
                case 2:
                    left = this.getWidth() / 4 + 10;
                    top = this.getHeight() - 57 - 45 - 20;
                    break;
                case 3:
                    left = this.getWidth() / 4 * 3 - 30 + 10;
                    if(this.getWidth() - left < this.textWidth(chars) + 6) {
                        left = this.getWidth() - (this.textWidth(chars) + 6);
                    }

                    if(this.getHeight() > 160) {
                        top = this.getHeight() - 62 - 65 - 20;
                    } else {
                        top = this.getHeight() - 57 - 45 - 20;
                    }
                    break;
                case 4:
                    left = this.getWidth() - (this.textWidth(chars) + 6);
                    top = this.getHeight() - 31 - 55 - 20;
            }

            this.bufferGraphics.setColor(0);
            this.bufferGraphics.fillRoundRect(left, top, this.textWidth(chars) + 6, this.bufferGraphics.getFont().getHeight() + 6, 3, 3);
            this.bufferGraphics.setColor(16777215);
            this.bufferGraphics.fillRoundRect(left + 2, top + 2, this.textWidth(chars) + 2, this.bufferGraphics.getFont().getHeight() + 2, 1, 1);
            this.bufferGraphics.setColor(0);
            this.bufferGraphics.drawString(this.speech, left + 3, top + 3, 0);
        }

    }

    // Draws a card; red suits (1 and 2) use the lower half of the value strip.
    public final void drawCard(int value, int suit, int left, int top) {
        this.bufferGraphics.setClip(left, top, this.cardImage.getWidth(), this.cardImage.getHeight());
        this.bufferGraphics.drawImage(this.cardImage, left, top, 0);
        this.drawRegion(this.valuesImage, left + (this.cardImage.getWidth() - this.valuesImage.getWidth() / 13) / 2, top + (this.cardImage.getWidth() - this.valuesImage.getWidth() / 13) / 2, this.valuesImage.getWidth() / 13, this.valuesImage.getHeight() / 2, value * (this.valuesImage.getWidth() / 13), suit > 0 && suit < 3?this.valuesImage.getHeight() / 2:0, 0);
        this.drawRegion(this.suitsImage, left + (this.cardImage.getWidth() - this.suitsImage.getWidth() / 4) / 2, top + this.cardImage.getHeight() / 2 + 2, this.suitsImage.getWidth() / 4, this.suitsImage.getHeight(), suit * (this.suitsImage.getWidth() / 4), 0, 0);
    }

    /**
     * Chips the active seats could have in, each capped at limit; all-in seats count their bet as
     * it is.
     */
    public final int coveredChips(int limit) {
        int total = 0;

        for(int seat = 0; seat < this.seats.size(); ++seat) {
            Seat player = (Seat)this.seats.elementAt(seat);
            if(player.inHand) {
                if(player.allIn) {
                    total += player.bet;
                } else if(player.stack + player.bet < limit) {
                    total += player.stack + player.bet;
                } else {
                    total += limit;
                }
            }
        }

        return total;
    }

    // Lets the computer player whose turn it is act.
    public final void playComputer() {
        if(this.turn != 0) {
            // An AI seat acts only while no banner is up (bannerUp) and only on frames where frame
            // is a multiple of actionDelay. frame is reset to 0 after each action and each deal, so
            // AI actions come actionDelay frames apart.
            if(!this.bannerUp && this.frame % this.actionDelay == 0) {
                // When the previous action ended the round, holdTurn holds the turn change back one
                // pacing step, so that action stays visible before nextTurn() deals the next
                // street.
                if(!this.holdTurn) {
                    Seat player = (Seat)this.seats.elementAt(this.turn);
                    int toCall = this.highestBet() - player.bet;
                    int potRatio = 0;
                    // Read before this seat's action changes the bets and closingSeat.
                    boolean roundEnds = this.roundEnds();

                    try {
                        // potRatio is what the active seats could have in, each capped at this
                        // seat's bet, divided by the amount to call. With three seats covering 200
                        // each and 100 to call, it is 6. It stays 0 unless the bet is positive and
                        // larger than the amount to call.
                        if(toCall > 0 && player.bet > 0 && player.bet > toCall) {
                            potRatio = this.coveredChips(player.bet) / toCall;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    if(!player.allIn && player.inHand) {
                        this.speakerSeat = this.turn;
                        byte[] hand = this.withBoard(player.cards);
                        int strength;
                        if(this.round != 0) {
                            strength = this.postflopStrength(hand);
                        } else {
                            strength = this.preflopStrength(hand);
                        }

                        int bet = 0;
                        // Any call up to the big blind is taken when strength is above 10.
                        if(toCall <= this.bigBlind && strength > 10) {
                            bet = toCall;
                        }

                        // Failing this test means all in: strength above the seat's caution + 70
                        // (caution is 10 to 30 from randomInt(10, 30)), 90 or more, or above 60 on
                        // round 3. With caution 15, a strength of 86 goes all in.
                        if(strength <= player.caution + 70 && strength < 90 && (this.round != 3 || strength <= 60)) {
                            // Raises only before round 3 and only when strength beats potRatio.
                            // clampBet receives strength as allInValue.
                            if(strength > 65 && this.round != 3 && strength > potRatio) {
                                bet = this.clampBet(toCall + this.minRaise, player.stack, strength);
                            } else if(strength >= 10 && this.randomInt(0, 10) == 1) {
                                bet = this.highestBet() - player.bet;
                            } else if(this.unopened && player.bet >= this.highestBet()) {
                                bet = 0;
                            } else if(bet == 0 && !this.unopened) {
                                player.inHand = false;
                                this.speech = this.midlet.texts[this.textBase + 1 + 12];
                                --this.seatsIn;
                            } else {
                                bet = 0;
                            }
                        } else {
                            bet = player.stack;
                        }

                        // Tested again because the branch above may have folded this seat.
                        if(!player.allIn && player.inHand) {
                            if(this.unopened && player.bet >= this.highestBet()) {
                                bet = 0;
                            }

                            // Check label: nothing owed, the round unopened, and unraised still
                            // true because nobody has raised or gone all in this round.
                            if(this.unopened && this.unraised && bet == 0 && player.bet == this.highestBet()) {
                                this.speech = this.midlet.texts[this.textBase + 1 + 7];
                            } else if(bet < player.stack && player.stack != 0) {
                                if(player.inHand && bet == this.highestBet() - player.bet) {
                                    this.speech = this.midlet.texts[this.textBase + 1 + 8];
                                    bet = this.highestBet() - player.bet;
                                } else if(bet <= 0) {
                                    player.inHand = false;
                                    this.speech = this.midlet.texts[this.textBase + 1 + 12];
                                    --this.seatsIn;
                                } else {
                                    // A raise makes this seat the closing seat, so every other
                                    // seat must act again.
                                    this.closingSeat = this.turn;
                                    this.unraised = false;
                                    // Uses offset 13 when this seat had already matched the high
                                    // bet, and 25 when it still owed chips.
                                    if(player.bet - this.highestBet() == 0) {
                                        this.speech = new StringBuffer().append(this.midlet.texts[this.textBase + 1 + 13]).append(bet).toString();
                                    } else {
                                        this.speech = new StringBuffer().append(this.midlet.texts[this.textBase + 1 + 25]).append(bet).toString();
                                    }
                                }
                            } else {
                                // A bet at or above the stack is an all-in: allIn marks it, the bet
                                // becomes the whole stack, and this seat closes the round.
                                this.speech = this.midlet.texts[this.textBase + 1 + 4];
                                player.allIn = true;
                                this.closingSeat = this.turn;
                                this.unraised = false;
                                bet = player.stack;
                            }

                            if(this.unopened && player.bet >= this.highestBet()) {
                                bet = 0;
                            } else if(player.inHand && player.bet + bet - this.highestBet() > 0) {
                                this.unopened = false;
                            }

                            this.placeBet(player, bet);
                            this.frame = 0;
                        }
                    } else {
                        this.speech = "";
                        this.speakerSeat = -1;
                    }

                    // roundEnds was read before this action changed closingSeat.
                    if(roundEnds) {
                        this.holdTurn = true;
                    } else {
                        this.nextTurn();
                    }
                } else {
                    this.holdTurn = false;
                    this.nextTurn();
                }
            }

        }
    }

    /**
     * Banner text for rounds 1 to 3; round 1 adds offset 15 when bannerLevel is 2.
     */
    public final String roundBanner() {
        switch(this.round) {
            case 1:
                return new StringBuffer().append(this.midlet.texts[this.textBase + 1 + 14]).append(this.bannerLevel == 2?this.midlet.texts[this.textBase + 1 + 15]:"").toString();
            case 2:
                return this.midlet.texts[this.textBase + 1 + 16];
            case 3:
                return this.midlet.texts[this.textBase + 1 + 17];
            default:
                return "";
        }
    }

    public final String seatName(int seat) {
        switch(seat) {
            case 0:
                return this.midlet.texts[this.textBase + 1 + 18];
            case 1:
                return this.midlet.texts[this.textBase + 1 + 19];
            case 2:
                return this.midlet.texts[this.textBase + 1 + 20];
            case 3:
                return this.midlet.texts[this.textBase + 1 + 21];
            case 4:
                return this.midlet.texts[this.textBase + 1 + 22];
            default:
                return this.midlet.texts[this.textBase + 1 + 23];
        }
    }

    /**
     * Highest bet among all seats, folded seats included.
     */
    public final int highestBet() {
        int highest = 0;

        for(int seat = 0; seat < this.seats.size(); ++seat) {
            Seat player = (Seat)this.seats.elementAt(seat);
            if(highest < player.bet) {
                highest = player.bet;
            }
        }

        return highest;
    }

    // Clamps a bet between the minimum raise and the player's stack.
    public final int clampBet(int amount, int stack, int allInValue) {
        int toCall = this.highestBet() - ((Seat)this.seats.elementAt(this.turn)).bet;
        // An amount under toCall becomes a call. From toCall up to toCall + minRaise - 1, toCall
        // itself included, it becomes the minimum raise toCall + minRaise.
        if(amount < toCall) {
            amount = toCall;
        } else if(amount < toCall + this.minRaise) {
            amount = toCall + this.minRaise;
        }

        // The human passes -1, which a clamped amount (never below toCall, which is at least 0)
        // cannot equal. An AI seat passes its strength.
        int bet = amount == allInValue?stack:amount;
        // The bet is capped at the stack. minRaise becomes the stack if that beats the minimum
        // raise, otherwise it falls back to the big blind.
        if(bet > stack) {
            bet = stack;
            if(stack > toCall + this.minRaise) {
                this.minRaise = stack;
            } else {
                this.minRaise = this.bigBlind;
            }
        } else if(bet >= toCall + this.minRaise) {
            this.minRaise = bet;
        }

        return bet;
    }

    public final void drawBanner() {
        char[] chars = new char[this.bannerText.length()];
        this.bannerText.getChars(0, this.bannerText.length(), chars, 0);
        this.bufferGraphics.setClip(0, 0, this.getWidth(), this.getHeight());
        this.bufferGraphics.setColor(0);
        this.bufferGraphics.fillRect(0, this.getHeight() - 22, this.getWidth(), this.bufferGraphics.getFont().getHeight() + 4);
        this.bufferGraphics.setColor(16777215);
        int spacing = this.textWidth(chars) + 20;

        // The text repeats every width + 20 pixels and moves 3 pixels left per frame. bannerScroll
        // jumps forward by that period once a copy has fully left the screen.
        for(int textX = this.bannerScroll; textX < this.getWidth(); textX += spacing) {
            this.bufferGraphics.drawString(this.bannerText, textX, this.getHeight() - 20, 0);
        }

        // The host image is pinned to the lower right corner.
        this.bufferGraphics.drawImage(this.hostImage, this.getWidth(), this.getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
        if(this.showdown && this.winnerSeat != -1) {
            byte[] cards = ((Seat)this.seats.elementAt(this.winnerSeat)).cards;
            int top = this.getHeight() / 2 - this.cardImage.getHeight() / 2;
            this.drawCard(cards[0] % 13, cards[0] / 13, this.getWidth() / 2 - this.cardWidth, top);
            this.drawCard(cards[1] % 13, cards[1] / 13, this.getWidth() / 2, top);
        }

        this.bannerScroll -= 3;
        if(this.bannerScroll < -this.textWidth(chars)) {
            this.bannerScroll += this.textWidth(chars) + 20;
        }

    }

    public final void drawHoleCards() {
        if(this.cardImage.getHeight() < 22) {
            this.bufferGraphics.setClip(0, 0, this.getWidth(), this.getHeight());
            this.bufferGraphics.setColor(2426631);
            this.bufferGraphics.fillRect(0, this.getHeight() - 13, this.getWidth(), 13);
        }

        if(this.inHand(0)) {
            byte[] cards = ((Seat)this.seats.elementAt(0)).cards;
            int column = 0;
            // cardRowLeft is the shared x origin for rows of cards: drawHoleCards() sets 13 and
            // drawBoard() sets 10, so each drawer must set it before use.
            this.cardRowLeft = 13;
            int top = this.getHeight() - this.cardImage.getHeight() - 4;

            for(byte index = 0; index < cards.length; ++index) {
                this.drawCard(cards[index] % 13, cards[index] / 13, column * this.cardWidth + this.cardRowLeft, top);
                ++column;
            }
        }

        if(this.cardImage.getHeight() > 22) {
            this.bufferGraphics.setClip(0, 0, this.getWidth(), this.getHeight());
            this.bufferGraphics.drawImage(this.handImage, this.cardWidth + 11, this.getHeight() - this.handImage.getHeight(), 0);
        }

    }

    public final void drawBoard() {
        int column = 0;
        this.cardRowLeft = 10;

        for(byte index = 0; index < this.boardCount; ++index) {
            this.drawCard(this.board[index] % 13, this.board[index] / 13, column * this.cardWidth + this.cardRowLeft, 5);
            ++column;
        }

    }

    public final void drawPlayerStack() {
        this.drawNumber(((Seat)this.seats.elementAt(0)).stack, this.handImage.getWidth() + this.cardWidth + 20, this.getHeight() - 12);
    }

    /**
     * Finds the smallest power of ten above value and passes a tenth of it as the leading place:
     * 4250 gives 10000, so drawing starts at 1000. For value 0 or below, divisor stays 1 and
     * nothing is drawn.
     */
    public final void drawNumber(int value, int left, int top) {
        int divisor;
        for(divisor = 1; value >= divisor; divisor *= 10) {
        }

        this.drawDigits(value, left, top, divisor / 10, this.digitsImage);
    }

    public final void drawOpponentStacks() {
        int left = 0;
        int top = 0;

        for(int seat = 1; seat < this.seats.size(); ++seat) {
            Seat player = (Seat)this.seats.elementAt(seat);
            int digits = 0;

            for(int power = 1; player.stack > power; power *= 10) {
                ++digits;
            }

            ++digits;
            if(player.inHand) {
                switch(seat) {
                    case 1:
                        left = 10;
                        top = this.getHeight() - 31 - 48 + 20;
                        break;
                    case 2:
                        left = this.getWidth() / 4 + 10;
                        top = this.getHeight() - 57 - 45 + 20;
                        break;
                    case 3:
                        left = this.getWidth() / 4 * 3 - 30 + 10;
                        top = this.getHeight() - 62 - 65 + 40;
                        break;
                    case 4:
                        left = this.getWidth() - digits * 7 + 6;
                        top = this.getHeight() - 31 - 55 + 20;
                }

                // An empty stack shows an x, since drawNumber() draws nothing for 0.
                if(player.stack > 0) {
                    this.drawNumber(player.stack, left, top);
                } else {
                    this.bufferGraphics.setClip(0, 0, this.getWidth(), this.getHeight());
                    this.bufferGraphics.setColor(0);
                    this.bufferGraphics.drawString("x", left + 9, top - 9, 0);
                    this.bufferGraphics.drawString("x", left + 11, top - 7, 0);
                    this.bufferGraphics.setColor(16777215);
                    this.bufferGraphics.drawString("x", left + 10, top - 8, 0);
                }

                this.drawNumber(player.bet, left, top + 8);
            }
        }

    }

    public final void releaseTable() {
        this.releaseBackground();
        System.gc();
    }

    // Passes the turn to the next player, ending the betting round or the hand when due.
    public final void nextTurn() {
        // seatsIn counts seats that have not folded; with one left the hand is paid out at once.
        if(this.seatsIn <= 1) {
            this.endHand();
        } else {
            this.turn = this.turn < this.seats.size() - 1?this.turn + 1:0;
            // closingSeat is the closing seat. The turn returning to it means every seat has acted
            // since the last raise.
            if(this.turn == this.closingSeat) {
                ++this.round;
                // returnUncalled() returns the uncalled excess, then recordStakes() records stakes,
                // both before the street advances.
                this.returnUncalled();
                this.recordStakes();
                // The next round starts left of the button. Folded seats are skipped, and all-in
                // seats too while bettingOver() says betting is still possible. seatsIn is at least
                // 2 here, so the loop always finds a seat.
                this.turn = this.buttonSeat < this.seats.size() - 1?this.buttonSeat + 1:0;

                while(!this.inHand(this.turn) || this.allIn(this.turn) && !this.bettingOver()) {
                    this.turn = this.turn < this.seats.size() - 1?this.turn + 1:0;
                }

                this.closingSeat = this.turn;
                // round reaches 4 after the last round, which means showdown.
                if(this.round >= 4) {
                    this.endHand();
                } else {
                    this.deal();
                    this.frame = 0;
                    // With bannerLevel above 0 a round banner pauses play, and dismissBanner() runs
                    // when it is dismissed.
                    if(this.bannerLevel > 0) {
                        this.bannerText = this.roundBanner();
                        this.bannerUp = true;
                        this.loadHost(5);
                    } else {
                        if(!this.showdown) {
                            this.dismissBanner();
                        }

                    }
                }
            } else {
                // Seats that cannot act are passed over recursively. With bettingOver() true every
                // seat is passed until the turn reaches closingSeat.
                if(!this.inHand(this.turn) || this.allIn(this.turn) || this.bettingOver()) {
                    this.nextTurn();
                }

            }
        }
    }

    /**
     * Tells whether the next seat able to act is the closing seat, that is, whether the current
     * action ends the round.
     */
    public final boolean roundEnds() {
        int current = this.turn;
        int next = current < this.seats.size() - 1?current + 1:0;

        while(!this.inHand(next) || this.allIn(next) || this.bettingOver()) {
            next = next < this.seats.size() - 1?next + 1:0;
        }

        if(next == this.closingSeat) {
            return true;
        } else {
            return false;
        }
    }

    // Returns the uncalled part of the highest bet to its owner.
    public final void returnUncalled() {
        byte[] seats = new byte[this.seats.size()];

        for(byte seat = 0; seat < this.seats.size(); ++seat) {
            seats[seat] = seat;
        }

        // Seats are sorted by bet ascending. The highest is the top-most active seat, searched
        // down to index 1. The second is the top-most seat other than that one, folded or not.
        // Bets of 500 (active), 300 and 100 return 200 to the 500 seat.
        byte[] order = this.sortByBet(seats);
        byte highest = -1;
        byte secondHighest = -1;

        int index;
        for(index = this.seats.size() - 1; index > 0; --index) {
            Seat player = (Seat)this.seats.elementAt(order[index]);
            if(player.inHand) {
                highest = order[index];
                break;
            }
        }

        for(index = this.seats.size() - 1; index > 0; --index) {
            if(order[index] != highest) {
                secondHighest = order[index];
                break;
            }
        }

        Seat top = (Seat)this.seats.elementAt(highest);
        int excess = ((Seat)this.seats.elementAt(highest)).bet - ((Seat)this.seats.elementAt(secondHighest)).bet;
        top.stack += excess;
        top.bet -= excess;
    }

    /**
     * Records each seat's stake, while it is still 0, for active seats that are all in, when
     * bettingOver() holds, or when the river closes (round 4). stake = every seat's bet counted up
     * to its own, less mainPot(). Example: A all in for 100, B all in for 300, C in for 300:
     * mainPot() is 300, A gets 0, and B and C get 300 * 2 + 100 - 300 = 400.
     */
    public final void recordStakes() {
        for(int seat = 0; seat < this.seats.size(); ++seat) {
            Seat player = (Seat)this.seats.elementAt(seat);
            if(player.inHand && (player.allIn || this.bettingOver() || this.round >= 4) && player.stake == 0) {
                player.stake = player.bet * this.countBetsAtLeast(player.bet) + this.deadMoney(player.bet) - this.mainPot();
            }
        }

    }

    /**
     * The main pot: smallestBet() is the smallest bet among the seats still in the hand, which is
     * also the smallest all-in bet when there is one.
     */
    public final int mainPot() {
        return this.smallestBet() * this.countBetsAtLeast(this.smallestBet()) + this.deadMoney(this.smallestBet());
    }

    /**
     * lowest == 0 also means "none found yet", so a seat in the hand with bet 0 is not counted.
     */
    public final int smallestBet() {
        int lowest = 0;

        for(int seat = 0; seat < this.seats.size(); ++seat) {
            Seat player = (Seat)this.seats.elementAt(seat);
            if(player.inHand && (player.bet < lowest || lowest == 0)) {
                lowest = player.bet;
            }
        }

        return lowest;
    }

    /**
     * Money of folded seats, each counted up to limit, and of active seats that bet less than
     * limit.
     */
    public final int deadMoney(int limit) {
        int total = 0;

        for(int seat = 0; seat < this.seats.size(); ++seat) {
            Seat player = (Seat)this.seats.elementAt(seat);
            if(!player.inHand || player.bet < limit) {
                total += player.bet > limit?limit:player.bet;
            }
        }

        return total;
    }

    /**
     * Active seats whose bet reaches amount.
     */
    public final int countBetsAtLeast(int amount) {
        int count = 0;

        for(int seat = 0; seat < this.seats.size(); ++seat) {
            Seat player = (Seat)this.seats.elementAt(seat);
            if(player.inHand && player.bet >= amount) {
                ++count;
            }
        }

        return count;
    }

    public final boolean inHand(int seat) {
        return ((Seat)this.seats.elementAt(seat)).inHand;
    }

    public final boolean allIn(int seat) {
        return ((Seat)this.seats.elementAt(seat)).allIn;
    }

    /**
     * actionMode 0 is the four-row action menu, with actionRow selecting row 0 to 3. actionMode 1
     * is amount entry, with raiseAmount as the amount.
     */
    public final void tableKey(int keyCode) {
        if(this.isDown(keyCode)) {
            if(this.actionMode == 0) {
                this.actionRow = this.actionRow < 3?this.actionRow + 1:0;
            } else {
                // Down lowers raiseAmount by one while above the minimum raise, otherwise it snaps
                // to the call amount. lowerHeld repeats this in repeatHeldKeys() every frame until
                // the key is released.
                this.raiseAmount = this.raiseAmount > this.highestBet() - ((Seat)this.seats.elementAt(0)).bet + this.minRaise?this.raiseAmount - 1:this.highestBet() - ((Seat)this.seats.elementAt(0)).bet;
                this.lowerHeld = true;
            }
        }

        if(this.isUp(keyCode)) {
            if(this.actionMode == 0) {
                this.actionRow = this.actionRow > 0?this.actionRow - 1:3;
            } else {
                // Up from the call amount jumps straight to the minimum raise, then rises by one
                // up to the stack, repeating through raiseHeld.
                if(this.raiseAmount == this.highestBet() - ((Seat)this.seats.elementAt(0)).bet) {
                    this.raiseAmount = this.highestBet() - ((Seat)this.seats.elementAt(0)).bet + this.minRaise;
                } else {
                    this.raiseAmount = this.raiseAmount < ((Seat)this.seats.elementAt(0)).stack?this.raiseAmount + 1:this.raiseAmount;
                }

                this.raiseHeld = true;
            }
        }

        if(this.isFire(keyCode)) {
            if(!this.bannerUp && this.turn == 0) {
                Seat player;
                if(this.actionMode == 0) {
                    player = (Seat)this.seats.elementAt(0);
                    switch(this.actionRow) {
                        case 0:
                            // Row 0 puts in the whole stack and makes seat 0 the closing seat.
                            this.placeBet(player, player.stack);
                            player.allIn = true;
                            this.closingSeat = 0;
                            this.unraised = false;
                            this.unopened = false;
                            break;
                        case 1:
                            // Row 1 opens amount entry at the minimum raise, or goes all in when
                            // that already reaches the stack.
                            this.raiseAmount = this.highestBet() - player.bet + this.minRaise;
                            if(this.raiseAmount >= player.stack) {
                                player.allIn = true;
                                this.unraised = false;
                                this.closingSeat = 0;
                                this.placeBet(player, player.stack);
                                this.unopened = false;
                            } else {
                                this.actionMode = 1;
                            }
                            break;
                        case 2:
                            int toCall;
                            // Row 2 calls, or checks when nothing is owed and leaves the round
                            // unopened. Owing the stack or more turns it into an all-in for the
                            // stack.
                            if((toCall = this.highestBet() - player.bet) >= player.stack) {
                                player.allIn = true;
                                toCall = player.stack;
                            }

                            if(toCall > 0) {
                                this.unopened = false;
                                this.placeBet(player, toCall);
                            }
                            break;
                        case 3:
                            player.inHand = false;
                            --this.seatsIn;
                            // Folding lowers seatsIn and sets the pacing actionDelay to 10.
                            this.setActionDelay(10);
                    }

                    if(this.actionMode == 0) {
                        this.strengthMeter = this.playerStrength();
                        this.nextTurn();
                    }
                } else {
                    player = (Seat)this.seats.elementAt(0);
                    this.actionMode = 0;
                    // With -1 as allInValue the amount is only clamped, never turned into an
                    // all-in.
                    this.enteredBet = this.clampBet(this.raiseAmount, player.stack, -1);
                    if(this.enteredBet != 0) {
                        this.unopened = false;
                        if(this.enteredBet > this.highestBet() - player.bet) {
                            this.closingSeat = 0;
                        }
                    }

                    if(this.enteredBet >= player.stack) {
                        player.allIn = true;
                    }

                    this.placeBet(player, this.enteredBet);
                    this.strengthMeter = this.playerStrength();
                    this.nextTurn();
                }

                // The highlight returns to row 3 after every action.
                this.actionRow = 3;
            } else {
                // While a banner is up, fire dismisses it.
                if(this.bannerUp) {
                    this.dismissBanner();
                }
            }
        }

    }

    /**
     * Runs when a banner is dismissed: it shows a pending made-hand banner, starts a new hand
     * after a showdown, or lets play run on when nobody can bet.
     */
    public final void dismissBanner() {
        this.actionMode = 0;
        this.hostImage = null;
        System.gc();
        if(this.madeHandPending) {
            this.bannerText = new StringBuffer().append(this.midlet.texts[this.textBase + 1 + 24]).append(this.categoryName(this.handCategory(this.playerHand()))).toString();
            this.bannerUp = true;
            this.loadHost(5);
            this.madeHandPending = false;
        } else {
            this.bannerUp = false;
        }

        if(this.showdown) {
            this.newHand();
        } else {
            if(this.bettingOver()) {
                this.nextTurn();
            }

        }
    }

    public final byte[] playerHand() {
        return this.withBoard(((Seat)this.seats.elementAt(0)).cards);
    }

    /**
     * Hole cards followed by the boardCount board cards dealt so far: 2 cards preflop, 5 on the
     * flop, 7 on the river. The array is new each call, so sorting it leaves the seat's cards
     * untouched.
     */
    public final byte[] withBoard(byte[] holeCards) {
        byte[] hand = new byte[2 + this.boardCount];
        hand[0] = holeCards[0];
        hand[1] = holeCards[1];

        for(int index = 0; index < this.boardCount; ++index) {
            hand[index + 2] = this.board[index];
        }

        return hand;
    }

    public final void newHand() {
        this.setActionDelay(20);

        for(int seat = 0; seat < this.seats.size(); ++seat) {
            Seat player = (Seat)this.seats.elementAt(seat);
            player.bet = 0;
            player.allIn = false;
            player.inHand = true;
            player.stake = 0;
            player.cards = new byte[2];
            // Stacks under 500 are topped back up to topUpStack (2000).
            if(player.stack < 500) {
                player.stack = this.topUpStack;
            }
        }

        this.bestCategory = 0;
        this.pot = 0;
        this.seatsIn = this.seats.size();
        this.strengthMeter = this.playerStrength();
        // The button moves, turn goes to the seat after it, deal() deals, and postBlinds() posts
        // the small blind at turn and the big blind at the next seat. turn then steps once more so
        // the seat after the big blind acts first and becomes closingSeat.
        this.buttonSeat = this.buttonSeat < this.seats.size() - 1?this.buttonSeat + 1:0;
        this.turn = this.buttonSeat < this.seats.size() - 1?this.buttonSeat + 1:0;
        this.unraised = true;
        this.boardCount = 0;
        this.round = 0;
        this.speech = "";
        this.actionMode = 0;
        this.actionRow = 3;
        this.showdown = false;
        this.deal();
        this.postBlinds();
        this.turn = this.turn < this.seats.size() - 1?this.turn + 1:0;
        this.closingSeat = this.turn;
    }

    public final void postBlinds() {
        this.placeBet((Seat)this.seats.elementAt(this.turn), this.smallBlind);
        this.turn = this.turn < this.seats.size() - 1?this.turn + 1:0;
        this.placeBet((Seat)this.seats.elementAt(this.turn), this.bigBlind);
    }

    /**
     * Moves amount from the stack into the seat's bet and the pot.
     */
    public final void placeBet(Seat player, int amount) {
        player.stack -= amount;
        player.bet += amount;
        this.pot += amount;
    }

    public final int playerStrength() {
        if(this.round != 0) {
            return this.postflopStrength(this.playerHand());
        } else {
            return this.preflopStrength(this.playerHand());
        }
    }

    // Deals the cards of the current betting round.
    public final void deal() {
        switch(this.round) {
            case 0:
                this.unopened = false;
                this.shuffle();
                this.boardCount = 0;
                // Board cells hold -1 until dealt; boardCount tells how many are valid.
                this.board = null;
                System.gc();
                System.out.println("*****");
                this.board = new byte[5];

                for(int index = 0; index < this.board.length; ++index) {
                    this.board[index] = -1;
                }

                // Each seat takes both its cards before the next seat is dealt.
                for(int seat = 0; seat < this.seats.size(); ++seat) {
                    Seat player = (Seat)this.seats.elementAt(seat);

                    for(byte card = 0; card < player.cards.length; ++card) {
                        player.cards[card] = this.nextCard();
                        System.out.println(this.cardName(player.cards[card]));
                    }
                }

                // With bannerLevel 2 the deal also shows holeCardRemark's remark on the human's
                // hole cards.
                if(this.bannerLevel == 2) {
                    this.bannerText = this.holeCardRemark();
                    if(!this.bannerText.equals("")) {
                        this.bannerUp = true;
                        this.loadHost(5);
                    } else {
                        this.bannerUp = false;
                    }
                }
                break;
            case 1:
                this.unopened = true;
                this.boardCount = 3;
                // One card is drawn and discarded first, here and before the turn and river.
                this.nextCard();

                for(byte index = 0; index < this.boardCount; ++index) {
                    this.board[index] = this.nextCard();
                    System.out.println(this.cardName(this.board[index]));
                }

                // If the seat to act cannot act, the turn passes on.
                if(!this.inHand(this.turn) || this.allIn(this.turn)) {
                    this.nextTurn();
                }
                break;
            case 2:
                this.unopened = true;
                this.boardCount = 4;
                this.nextCard();
                this.board[3] = this.nextCard();
                System.out.println(this.cardName(this.board[3]));
                break;
            case 3:
                this.unopened = true;
                this.boardCount = 5;
                this.nextCard();
                this.board[4] = this.nextCard();
                System.out.println(this.cardName(this.board[4]));
        }

        this.frame = 0;
        this.speech = "";
        this.speakerSeat = -1;
        this.unraised = true;
        // The minimum raise returns to the big blind each round.
        this.minRaise = this.bigBlind;
        if(this.inHand(0)) {
            this.strengthMeter = this.playerStrength();
            int category;
            // madeHandPending asks dismissBanner() for the made-hand banner when the human's
            // category beats the best so far this hand (bestCategory, reset in newHand()) and is at
            // least a pair.
            if((category = this.handCategory(this.playerHand())) > this.bestCategory && category >= 5) {
                this.madeHandPending = true;
                this.bestCategory = category;
            }
        }

    }

    public final void drawRegion(Image image, int left, int top, int width, int height, int offsetX, int offsetY, int anchor) {
        this.bufferGraphics.setClip(left, top, width, height);
        this.bufferGraphics.drawImage(image, left - offsetX, top - offsetY, anchor);
    }

    public final void drawStrengthMeter() {
        if(this.inHand(0) && this.getHeight() > 160) {
            // Each star stands for 20 points. The first strengthMeter / 20 stars use the frame at
            // offset 11 in starsImage and the rest the frame at offset 0; the next star shows
            // offset 11 clipped to strengthMeter % 20 pixels. strengthMeter 47 gives two stars and
            // 7 pixels of a third.
            int fullStars = this.strengthMeter / 20;
            int partial = this.strengthMeter % 20;

            int star;
            for(star = fullStars; star < 5; ++star) {
                this.drawRegion(this.starsImage, 5 + star * 11, 40, 11, 11, 0, 0, 0);
            }

            for(star = 0; star < fullStars; ++star) {
                this.drawRegion(this.starsImage, 5 + star * 11, 40, 11, 11, 11, 0, 0);
            }

            this.drawRegion(this.starsImage, 5 + fullStars * 11, 40, partial, 11, 11, 0, 0);
            if(this.strengthMeter == 100) {
                this.bufferGraphics.setClip(0, 0, this.getWidth(), this.getHeight());
                this.bufferGraphics.drawImage(this.starImage, 47, 38, 0);
            }
        }

    }

    public final void drawOpponentCards() {
        int left = 0;
        int top = 0;
        if(this.getHeight() > 160) {
            // Above 160 pixels of height each active AI seat gets its own two-line box.
            for(int seat = 1; seat < this.seats.size(); ++seat) {
                Seat player = (Seat)this.seats.elementAt(seat);
                if(player.inHand) {
                    switch(seat) {
                        case 1:
                            left = 10;
                            top = this.getHeight() - 31 - 48 + 20 - this.bufferGraphics.getFont().getHeight() * 2 - 5;
                            break;
                        case 2:
                            left = this.getWidth() / 4 + 10;
                            top = this.getHeight() - 62 - 45 + 20 - this.bufferGraphics.getFont().getHeight() * 2 - 5;
                            break;
                        case 3:
                            left = this.getWidth() / 4 * 3 - 30 + 10;
                            top = this.getHeight() - 62 - 65 + 20 - this.bufferGraphics.getFont().getHeight() * 2 - 5;
                            break;
                        case 4:
                            left = this.getWidth() - 40;
                            top = this.getHeight() - 31 - 55 + 40 - this.bufferGraphics.getFont().getHeight() * 2 - 5;
                    }

                    this.drawCardBox(player.cards, left, top);
                }
            }

        } else {
            // Smaller screens show all AI hole cards in one strip, one column per seat at width /
            // 5 * seat - 10.
            top = this.getHeight() / 2 - (this.bufferGraphics.getFont().getHeight() * 2 + 4) / 2;
            this.bufferGraphics.setClip(0, 0, this.getWidth(), this.getHeight());
            this.bufferGraphics.setColor(7929856);
            this.bufferGraphics.fillRoundRect(-2, top - 2, this.getWidth(), this.bufferGraphics.getFont().getHeight() * 2 + 4, 3, 3);
            this.bufferGraphics.setColor(14342874);
            this.bufferGraphics.fillRoundRect(0, top, this.getWidth() - 4, this.bufferGraphics.getFont().getHeight() * 2, 3, 3);
            this.bufferGraphics.setColor(16777215);
            this.bufferGraphics.fillRoundRect(2, top + 2, this.getWidth() - 8, 6, 2, 2);
            this.bufferGraphics.setColor(7929856);
            ++top;

            for(int seat = 1; seat < this.seats.size(); ++seat) {
                Seat player = (Seat)this.seats.elementAt(seat);
                int column = this.getWidth() / 5 * seat - 10;
                if(player.inHand) {
                    this.bufferGraphics.drawString(this.cardName(player.cards[0]), column, top, 0);
                    this.bufferGraphics.drawString(this.cardName(player.cards[1]), column, top + this.bufferGraphics.getFont().getHeight(), 0);
                } else {
                    this.bufferGraphics.drawString("X", column, top, 0);
                    this.bufferGraphics.drawString("X", column, top + this.bufferGraphics.getFont().getHeight(), 0);
                }
            }

        }
    }

    public final void drawCardBox(byte[] cards, int left, int top) {
        this.bufferGraphics.setClip(0, 0, this.getWidth(), this.getHeight());
        this.bufferGraphics.setColor(7929856);
        this.bufferGraphics.fillRoundRect(left - 2, top - 2, 44, this.bufferGraphics.getFont().getHeight() * 2 + 4, 3, 3);
        this.bufferGraphics.setColor(14342874);
        this.bufferGraphics.fillRoundRect(left, top, 40, this.bufferGraphics.getFont().getHeight() * 2, 3, 3);
        this.bufferGraphics.setColor(16777215);
        this.bufferGraphics.fillRoundRect(left + 2, top + 2, 36, 6, 2, 2);
        this.bufferGraphics.setColor(7929856);
        this.bufferGraphics.drawString(this.cardName(cards[0]), left + 2, top, 0);
        this.bufferGraphics.drawString(this.cardName(cards[1]), left + 2, top + this.bufferGraphics.getFont().getHeight(), 0);
    }

    /**
     * True when at most one seat can still act. Each active, not-all-in seat counts 1, plus 1 more
     * if it still owes chips. Two matched seats give 2 (false), one matched seat against all-in
     * players gives 1 (true), and a single seat that owes gives 2 (false).
     */
    public final boolean bettingOver() {
        int open = 0;

        for(int seat = 0; seat < this.seats.size(); ++seat) {
            Seat player = (Seat)this.seats.elementAt(seat);
            if(player.inHand && !player.allIn) {
                ++open;
                if(player.bet < this.highestBet()) {
                    ++open;
                }
            }
        }

        if(open > 1) {
            return false;
        } else {
            return true;
        }
    }

    public final String cardName(byte card) {
        String text = "";
        int value;
        if((value = this.rank(card) + 2) < 11) {
            text = new StringBuffer().append(text).append(value).toString();
        } else {
            switch(value) {
                case 11:
                    text = new StringBuffer().append(text).append("J").toString();
                    break;
                case 12:
                    text = new StringBuffer().append(text).append("Q").toString();
                    break;
                case 13:
                    text = new StringBuffer().append(text).append("K").toString();
                    break;
                case 14:
                    text = new StringBuffer().append(text).append("A").toString();
            }
        }

        switch(suit(card)) {
            case 0:
                text = new StringBuffer().append(text).append("c").toString();
                break;
            case 1:
                text = new StringBuffer().append(text).append("h").toString();
                break;
            case 2:
                text = new StringBuffer().append(text).append("d").toString();
                break;
            case 3:
                text = new StringBuffer().append(text).append("s").toString();
        }

        return text;
    }

    /**
     * Writes the stacks in the same "n;" format that readStacks(String) reads.
     */
    public final String stacksText() {
        String text = "";

        for(int seat = 0; seat < this.seats.size(); ++seat) {
            Seat player = (Seat)this.seats.elementAt(seat);
            text = new StringBuffer().append(text).append(player.stack).append(";").toString();
        }

        return text;
    }

    /**
     * Reads one ';'-terminated number per seat until the text is one character or
     * less. A piece that fails to parse, or a missing ';', gives that seat 2000. After a missing
     * ';' the text stops shrinking, so every later seat also gets 2000.
     */
    public final void readStacks(String money) {
        for(int seat = 0; money.length() > 1 && seat < this.seats.size(); ++seat) {
            try {
                String value = money.substring(0, money.indexOf(';'));
                ((Seat)this.seats.elementAt(seat)).stack = Integer.parseInt(value);
                money = money.substring(money.indexOf(';') + 1, money.length());
            } catch (Exception exception) {
                ((Seat)this.seats.elementAt(seat)).stack = 2000;
            }
        }

    }

    // Remark on notable starting hands of the human player.
    public final String holeCardRemark() {
        // hole[0] holds the lower rank, and rank r is value r + 2, so ranks 0 and 5 are a 2 and a
        // 7. Specific pairs are tested before the general pair, and the King and Ace pairs pick
        // one of two remarks at random.
        byte[] hole = this.sortByRank(((Seat)this.seats.elementAt(0)).cards);
        if(this.rank(hole[0]) == 0 && this.rank(hole[1]) == 5) {
            this.madeHandPending = false;
            return this.midlet.texts[this.textBase + 1 + 30];
        } else if(this.rank(hole[0]) == 6 && this.rank(hole[1]) == 6) {
            this.madeHandPending = false;
            return this.midlet.texts[this.textBase + 1 + 31];
        } else if(this.rank(hole[0]) == 9 && this.rank(hole[1]) == 11) {
            this.madeHandPending = false;
            return this.midlet.texts[this.textBase + 1 + 32];
        } else if(this.rank(hole[0]) == 0 && this.rank(hole[1]) == 8) {
            this.madeHandPending = false;
            return this.midlet.texts[this.textBase + 1 + 33];
        } else if(this.rank(hole[0]) == 9 && this.rank(hole[1]) == 9) {
            this.madeHandPending = false;
            return this.midlet.texts[this.textBase + 1 + 34];
        } else if(this.rank(hole[0]) == 11 && this.rank(hole[1]) == 11) {
            if(this.randomInt(0, 1) == 1) {
                this.madeHandPending = false;
                return this.midlet.texts[this.textBase + 1 + 35];
            } else {
                this.madeHandPending = false;
                return this.midlet.texts[this.textBase + 1 + 36];
            }
        } else if(this.rank(hole[0]) == 12 && this.rank(hole[1]) == 12) {
            if(this.randomInt(0, 1) == 1) {
                this.madeHandPending = false;
                return this.midlet.texts[this.textBase + 1 + 37];
            } else {
                this.madeHandPending = false;
                return this.midlet.texts[this.textBase + 1 + 38];
            }
        } else if(this.rank(hole[0]) == this.rank(hole[1])) {
            if(this.randomInt(0, 1) == 1) {
                this.madeHandPending = false;
                return this.midlet.texts[this.textBase + 1 + 39];
            } else {
                this.madeHandPending = false;
                return this.midlet.texts[this.textBase + 1 + 40];
            }
        } else {
            return "";
        }
    }

    public final void enterState(int state) {
        switch(state) {
            case 11:
                this.enterGameTypeMenu();
        }

    }

    public final void stateKey(int state, int keyCode) {
        switch(state) {
            case 11:
                this.gameTypeMenuKey(keyCode);
        }

    }

    public final void drawState(int state) {
        switch(state) {
            case 11:
                this.drawGameTypeMenu();
        }

    }

    public final void leaveState(int state) {
        switch(state) {
            case 11:
                this.leaveGameTypeMenu();
        }

    }

    public final void openGameTypeMenu() {
        this.startTransition((byte)11);
    }

    public final void loadHost(int host) {
        this.hostImage = loadImage(new StringBuffer().append("/host").append(host).append(".png").toString());
        System.gc();
    }

    public static void leaveTable() {
        System.gc();
    }

    /**
     * Inclusive on both ends: randomInt(1, 4) yields 1, 2, 3 or 4.
     */
    public final int randomInt(int min, int max) {
        return min + Math.abs(this.random.nextInt()) % (1 + max - min);
    }

    public final void enterLoading() {
        this.backgroundColor = 0;
        this.backgroundImage = loadImage("/ad.png");
        this.arrowImage = loadImage("/arw.png");
        this.logoImage = loadImage("/logo.png");
    }

    public final void leaveLoading() {
        this.backgroundImage = null;
        this.logoImage = null;
        System.gc();
    }

    public final void tileBackground() {
        if(this.backgroundPath == null) {
            this.backgroundPath = "/bg.png";
        }

        try {
            Image tile = loadImage(this.backgroundPath);
            this.backgroundImage = Image.createImage(this.getWidth(), this.getHeight());
            Graphics graphics = this.backgroundImage.getGraphics();

            // Tiles step one pixel less than their size, so neighbours overlap. A tile taller than
            // the screen is drawn once per column, centred vertically.
            for(int x = 0; x < this.getWidth(); x += tile.getWidth() - 1) {
                if(this.getHeight() > tile.getHeight()) {
                    for(int y = 0; y < this.getHeight(); y += tile.getHeight() - 1) {
                        graphics.drawImage(tile, x, y, 0);
                    }
                } else {
                    graphics.drawImage(tile, x, this.getHeight() / 2, Graphics.VCENTER | Graphics.LEFT);
                }
            }

            System.gc();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    public final void enterSplash() {
        this.backgroundPath = "/bg.png";
        this.tileBackground();
        Graphics graphics = this.backgroundImage.getGraphics();
        graphics.drawImage(loadImage("/splash.png"), this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        System.gc();
        if(this.getHeight() > 170) {
            graphics.drawImage(loadImage("/logo.png"), 3, this.getHeight() - 3, Graphics.BOTTOM | Graphics.LEFT);
        }

        System.gc();
    }

    public final void enterMainMenu() {
        loadImage("/cube.png");
        this.logoImage = loadImage("/logo.png");
        this.tileBackground();
        this.menuRow = 0;
        this.menuRows = 3;
        this.menuTextBase = 4;
    }

    public final void leaveMainMenu() {
        this.backgroundImage = null;
        this.logoImage = null;
        System.gc();
    }

    public final void leaveSplash() {
        this.backgroundImage = null;
        this.logoImage = null;
        System.gc();
    }

    public static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public final void run() {
        this.enterLoading();
        this.drawLoading();

        while(this.running) {
            // A frame runs only once frameInterval ms have passed since the last one, and
            // exceptions from a frame are printed without ending the loop.
            now = System.currentTimeMillis();
            elapsed = now - lastFrame;
            if(elapsed >= frameInterval) {
                lastFrame = now;

                try {
                    switch(this.state) {
                        case 0:
                            break;
                        case 1:
                            this.drawMainMenu();
                            break;
                        case 2:
                            this.update();
                            this.drawTable();
                            break;
                        case 3:
                            this.drawTransition();
                            break;
                        case 4:
                            this.drawPauseMenu();
                            break;
                        case 6:
                            this.drawHelp();
                            break;
                        case 99:
                            // frame doubles as the loading counter. After 100 frames the loading
                            // images are released and state 0 follows; drawLoading() draws the bar
                            // at frame / 100 of the width.
                            ++this.frame;
                            this.drawLoading();
                            if(this.frame >= 100) {
                                this.leaveLoading();
                                this.startTransition((byte)0);
                            }
                            break;
                        default:
                            this.drawState(this.state);
                    }

                    // arrowImage is not drawn in states 4 and 99.
                    if(this.state != 4 && this.state != 99) {
                        this.drawArrow();
                    }

                    // drawTransition() sets transitionDone when the transition finishes; state then
                    // takes the target nextState.
                    if(this.transitionDone) {
                        this.finishTransition();
                        this.transitionDone = false;
                    }

                    this.flush();
                    Thread.sleep(2L);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    public final void drawArrow() {
        this.bufferGraphics.setClip(0, 0, this.getWidth(), this.getHeight());
        this.bufferGraphics.drawImage(this.arrowImage, this.getWidth() - 3, this.getHeight() - 3, Graphics.BOTTOM | Graphics.RIGHT);
    }

    public final void drawBackground() {
        this.bufferGraphics.setClip(0, 0, this.getWidth(), this.getHeight());
        this.bufferGraphics.setColor(this.backgroundColor);
        this.bufferGraphics.fillRect(0, 0, this.getWidth(), this.getHeight());
        this.bufferGraphics.drawImage(this.backgroundImage, this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    // Draws a number with a strip of ten digit images.
    public final void drawDigits(int value, int left, int top, int divisor, Image digits) {
        int digitX = left;

        while(divisor >= 1) {
            int quotient = value / divisor;
            // (value / divisor) mod 10 without %. Each digit frame is width / 10 wide, and the
            // next digit starts one pixel closer, so neighbours overlap by a pixel.
            int digit = quotient - quotient / 10 * 10;
            this.bufferGraphics.setClip(digitX, top, digits.getWidth() / 10, digits.getHeight());
            this.bufferGraphics.drawImage(digits, digitX - digit * (digits.getWidth() / 10), top, 0);
            divisor /= 10;
            digitX += digits.getWidth() / 10 - 1;
        }

    }

    public final void drawSplash() {
        this.drawBackground();
    }

    public final void drawMainMenu() {
        this.drawBackground();
        this.bufferGraphics.setColor(0);
        this.menuLeft = 20;
        this.drawMenuBar(this.midlet.texts[this.menuTextBase + 9], 14591744, 15856644, -15, 10, this.getWidth() + 20, 17, 10628608);
        this.drawMenuBar(this.midlet.texts[this.menuRow], 14591744, 15856644, this.menuLeft + 1, 45, this.getWidth(), 17, 10628608);
        int item = this.menuRow == this.menuRows - 1?0:this.menuRow + 1;
        int itemY = 65;
        this.menuLeft = 26;

        while(item != this.menuRow) {
            this.bufferGraphics.setColor(0);
            this.bufferGraphics.drawString(this.midlet.texts[item], this.menuLeft + 1, itemY + 1, 0);
            this.bufferGraphics.setColor(16777215);
            this.bufferGraphics.drawString(this.midlet.texts[item], this.menuLeft, itemY, 0);
            ++item;
            itemY += 17;
            if(item >= this.menuRows) {
                item = 0;
            }
        }

        this.drawLogo();
    }

    public final void drawLogo() {
        if(this.getHeight() > 170) {
            this.bufferGraphics.drawImage(this.logoImage, 2, this.getHeight() - 2, Graphics.BOTTOM | Graphics.LEFT);
        }

    }

    public final void drawMenuBar(String text, int fill, int highlight, int left, int top, int width, int height, int textColor) {
        this.bufferGraphics.setClip(0, 0, this.getWidth(), this.getHeight());
        this.bufferGraphics.setColor(2236962);
        this.bufferGraphics.fillRoundRect(left + 3, top + 4, width, height, 5, 5);
        this.bufferGraphics.setColor(12303291);
        this.bufferGraphics.fillRoundRect(left, top, width, height, 5, 5);
        this.bufferGraphics.setColor(fill);
        this.bufferGraphics.fillRoundRect(left + 1, top + 1, width, height - 1, 5, 5);
        this.bufferGraphics.setColor(highlight);
        this.bufferGraphics.fillRoundRect(left + 6, top + 2, width, height - 8, 3, 3);
        this.bufferGraphics.setColor(0);
        this.bufferGraphics.drawString(text, 28, top, 0);
        this.bufferGraphics.setColor(textColor);
        this.bufferGraphics.drawString(text, 28, top - 1, 0);
    }

    public final void drawHelp() {
        this.drawBackground();
        // The black copy is drawn first, one pixel right and down of the white text. helpScroll
        // scrolls by 15 per key in helpKey().
        this.drawWrapped(this.midlet.texts[this.menuTextBase + 8], 0, 6, this.helpScroll + 1, this.lineLength);
        this.drawWrapped(this.midlet.texts[this.menuTextBase + 8], 16777215, 5, this.helpScroll, this.lineLength);
    }

    // Screen transition: a curtain slides up, the screens are swapped, and it slides down again.
    public final void drawTransition() {
        if(this.curtainPhase == 0) {
            // curtainTop moves 10 pixels per frame. Once it passes 0, swapScreens() swaps resources
            // and the target screen is drawn. Past the screen height, transitionDone ends the
            // transition.
            this.curtainTop -= 10;
            if(this.curtainTop < 0) {
                this.curtainPhase = 1;
                this.swapScreens();
                this.drawnState = this.nextState;
            } else {
                this.drawnState = this.leavingState;
            }
        } else {
            this.curtainTop += 10;
            this.drawnState = this.nextState;
            if(this.curtainTop > this.getHeight()) {
                this.curtainPhase = 0;
                this.transitionDone = true;
            }
        }

        switch(this.drawnState) {
            case 0:
                this.drawSplash();
                break;
            case 1:
                --this.menuCountdown;
                this.drawMainMenu();
                break;
            case 2:
                this.drawTable();
                break;
            // Falls through to drawState(), which acts only for state 11.
            case 6:
                this.drawHelp();
            default:
                this.drawState(this.drawnState);
        }

        this.bufferGraphics.setClip(0, 0, this.getWidth(), this.getHeight() + 20);
        this.bufferGraphics.setColor(this.curtainColor);
        this.bufferGraphics.fillRect(0, this.curtainTop, this.getWidth(), this.getHeight() + 20);
    }

    public final synchronized void drawPauseMenu() {
        this.drawBackground();
        this.bufferGraphics.setColor(0);

        for(int lineY = 0; lineY < this.getHeight(); lineY += 2) {
            this.bufferGraphics.drawLine(0, lineY, this.getWidth(), lineY);
        }

        this.menuLeft = 20;
        this.drawMenuBar(this.midlet.texts[this.menuTextBase + 9], 870497, 4429790, -15, 10, this.getWidth() + 20, 17, 15909901);
        this.drawMenuBar(this.midlet.texts[this.pauseRow + this.menuTextBase + 1], 870497, 4429790, this.menuLeft + 1, 45, this.getWidth(), 17, 16777215);
        int item = this.pauseRow == this.pauseRows - 1?0:this.pauseRow + 1;
        int itemY = 65;
        this.menuLeft = 26;

        while(item != this.pauseRow) {
            // Row 1 is drawn only when paused from the game, matching pauseMenuKey().
            if(this.pausedState == 2 || this.pausedState != 2 && item != 1) {
                this.bufferGraphics.setColor(0);
                this.bufferGraphics.drawString(this.midlet.texts[item + this.menuTextBase + 1], this.menuLeft + 1, itemY, 0);
                this.bufferGraphics.setColor(16777215);
                this.bufferGraphics.drawString(this.midlet.texts[item + this.menuTextBase + 1], this.menuLeft, itemY, 0);
                itemY += 17;
            }

            ++item;
            if(item >= this.pauseRows) {
                item = 0;
            }
        }

    }

    public final void drawLoading() {
        this.drawBackground();
        this.drawWrapped(this.midlet.texts[this.menuTextBase + 6], 16777215, 2, 2, this.lineLength);
        this.bufferGraphics.setColor(0);
        this.bufferGraphics.fillRect(0, this.getHeight() - 9, this.getWidth(), 9);
        this.bufferGraphics.setColor(16231702);
        this.bufferGraphics.fillRoundRect(5, this.getHeight() - 8, (this.getWidth() - 10) * this.frame / 100, 5, 2, 2);
        this.bufferGraphics.setColor(16510105);
        this.bufferGraphics.drawLine(7, this.getHeight() - 7, (this.getWidth() - 10) * this.frame / 100, this.getHeight() - 7);
        this.bufferGraphics.setColor(16670467);
        this.bufferGraphics.drawLine(7, this.getHeight() - 5, (this.getWidth() - 10) * this.frame / 100, this.getHeight() - 5);
        this.bufferGraphics.setColor(16777215);
        this.bufferGraphics.drawRoundRect(3, this.getHeight() - 10, this.getWidth() - 6, 9, 5, 5);
        this.bufferGraphics.drawImage(this.logoImage, this.getWidth() / 2, this.getHeight() - 10, Graphics.HCENTER | Graphics.BOTTOM);
    }

    // Draws text wrapped at spaces to the given number of characters; '^' forces a line break.
    public final void drawWrapped(String text, int color, int left, int top, int lineLength) {
        this.bufferGraphics.setColor(color);
        int start = 0;
        int lineY = top;
        short remaining = (short)text.length();

        // lastIndexOf looks back from start + lineLength for a space, and a '^' before that point
        // breaks earlier. With no space the line is cut at lineLength characters. Lines are 15
        // pixels apart.
        while(true) {
            short breakAt = (short)text.lastIndexOf(' ', start + lineLength);
            short marker = (short)text.indexOf('^', start);
            if(remaining <= lineLength && marker == -1) {
                this.bufferGraphics.drawString(text.substring(start, start + remaining), left, lineY, 0);
                return;
            }

            if(marker != -1 && marker < breakAt) {
                breakAt = marker;
            }

            if(breakAt != -1) {
                this.bufferGraphics.drawString(text.substring(start, breakAt), left, lineY, 0);
                start = breakAt + 1;
                remaining = (short)(text.length() - start);
            } else {
                start += lineLength;
                this.bufferGraphics.drawString(text.substring(start - lineLength, start), left, lineY, 0);
                remaining = (short)(text.length() - start);
            }

            lineY += 15;
        }
    }

    /**
     * Releases what the old state leavingState loaded, then loads and draws the new state
     * nextState. States other than 0, 1, 2, 6 and 99 go through the state-11 dispatchers.
     */
    public final void swapScreens() {
        switch(this.leavingState) {
            case 0:
                this.leaveSplash();
                break;
            case 1:
                this.leaveMainMenu();
                break;
            case 2:
                leaveTable();
                break;
            case 6:
                this.leaveHelp();
                break;
            case 99:
                this.leaveLoading();
                break;
            default:
                this.leaveState(this.leavingState);
        }

        switch(this.nextState) {
            case 0:
                this.enterSplash();
                this.drawSplash();
                break;
            case 1:
                this.enterMainMenu();
                this.drawMainMenu();
                break;
            case 2:
                this.enterTable();
                this.drawTable();
                break;
            case 6:
                this.enterHelp();
                this.drawHelp();
                break;
            default:
                this.enterState(this.nextState);
        }

    }

    public final void enterHelp() {
        this.tileBackground();
        this.helpScroll = 5;
    }

    public final void leaveHelp() {
        this.releaseBackground();
    }

    public final void releaseBackground() {
        this.backgroundImage = null;
        System.gc();
    }

    public final void finishTransition() {
        this.state = this.nextState;
    }

    /**
     * Any key that is not a direction, fire or digit key opens the pause menu, except in states 4,
     * 99 and 3.
     */
    public final boolean opensPause(int keyCode) {
        return this.state != 4 && this.state != 99 && this.state != 3 && !this.isDown(keyCode) && !this.isUp(keyCode) && !this.isLeft(keyCode) && !this.isRight(keyCode) && !this.isFire(keyCode) && !this.isDigit(keyCode);
    }

    /**
     * pausedState remembers the paused state so row 0 can return to it.
     */
    public final void pause() {
        this.pausedState = this.state;
        this.state = 4;
        this.pauseRow = 0;
    }

    public final synchronized void keyPressed(int keyCode) {
        if(this.opensPause(keyCode)) {
            this.pause();
        } else {
            switch(this.state) {
                case 0:
                    this.splashKey(keyCode);
                    break;
                case 1:
                    this.mainMenuKey(keyCode);
                    break;
                case 2:
                    this.tableKey(keyCode);
                    break;
                case 4:
                    this.pauseMenuKey(keyCode);
                    break;
                case 6:
                    this.helpKey(keyCode);
                    break;
                default:
                    this.stateKey(this.state, keyCode);
            }
        }

    }

    public final void helpKey(int keyCode) {
        if(this.isUp(keyCode)) {
            this.helpScroll += 15;
        }

        if(this.isDown(keyCode)) {
            this.helpScroll -= 15;
        }

        if(this.isFire(keyCode)) {
            this.startTransition((byte)1);
        }

    }

    /**
     * Digits typed less than 2 s apart build typedCode, and a longer gap starts over. 5 is fire and
     * opens the menu, so neither 5 nor 0 is ever added.
     */
    public final void splashKey(int keyCode) {
        if(System.currentTimeMillis() - this.lastKeyTime > 2000L) {
            this.typedCode = "";
        }

        this.lastKeyTime = System.currentTimeMillis();
        if(keyCode == Canvas.KEY_NUM1) {
            this.typedCode = new StringBuffer().append(this.typedCode).append("1").toString();
        }

        if(keyCode == Canvas.KEY_NUM2) {
            this.typedCode = new StringBuffer().append(this.typedCode).append("2").toString();
        }

        if(keyCode == Canvas.KEY_NUM3) {
            this.typedCode = new StringBuffer().append(this.typedCode).append("3").toString();
        }

        if(keyCode == Canvas.KEY_NUM4) {
            this.typedCode = new StringBuffer().append(this.typedCode).append("4").toString();
        }

        if(keyCode == Canvas.KEY_NUM6) {
            this.typedCode = new StringBuffer().append(this.typedCode).append("6").toString();
        }

        if(keyCode == Canvas.KEY_NUM7) {
            this.typedCode = new StringBuffer().append(this.typedCode).append("7").toString();
        }

        if(keyCode == Canvas.KEY_NUM8) {
            this.typedCode = new StringBuffer().append(this.typedCode).append("8").toString();
        }

        if(keyCode == Canvas.KEY_NUM9) {
            this.typedCode = new StringBuffer().append(this.typedCode).append("9").toString();
        }

        if(this.isFire(keyCode)) {
            this.startTransition((byte)1);
        }

        // A typed key code shows the saved bankroll of the human player.
        for(int index = 0; index < this.bankrollCodes.length; ++index) {
            if(this.typedCode.equals(this.bankrollCodes[index])) {
                // createSeats(5) builds five seats only to read the saved stacks; the Vector is
                // replaced by an empty one right after.
                this.createSeats(5);
                this.bufferGraphics.setColor(0);
                int height = this.bufferGraphics.getFont().getHeight();
                this.bufferGraphics.fillRoundRect(3, this.getHeight() - 16 - height, this.getWidth() - 6, height, 3, 3);
                String text = this.midlet.encode(new StringBuffer().append(this.seatChips(0)).toString());
                this.bufferGraphics.setColor(16777215);
                this.bufferGraphics.drawString(text, this.getWidth() / 2, this.getHeight() - 16, Graphics.HCENTER | Graphics.BOTTOM);
                this.seats = new Vector();
            }
        }

    }

    public final int seatChips(int seat) {
        Seat player = (Seat)this.seats.elementAt(seat);
        return player.stack + player.bet;
    }

    public final void openHelp() {
        this.startTransition((byte)6);
    }

    public final void exitGame() {
        try {
            this.midlet.destroyApp(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    public final void quitGame() {
        try {
            this.midlet.destroyApp(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    public final void mainMenuKey(int keyCode) {
        if(this.isFire(keyCode)) {
            switch(this.menuRow) {
                case 0:
                    this.openGameTypeMenu();
                    break;
                case 1:
                    this.openHelp();
                    break;
                case 2:
                    this.exitGame();
                    break;
                case 3:
                    this.quitGame();
            }
        }

        if(this.isDown(keyCode)) {
            this.menuRow = this.menuRow < this.menuRows - 1?this.menuRow + 1:0;
        }

        if(this.isUp(keyCode)) {
            this.menuRow = this.menuRow > 0?this.menuRow - 1:this.menuRows - 1;
        }

    }

    public final void restartTable() {
        this.releaseTable();
        this.enterTable();
    }

    /**
     * Pause rows run 0 to 4. Row 1 exists only when paused from the game (pausedState 2) and is
     * skipped in both directions otherwise.
     */
    public final void pauseMenuKey(int keyCode) {
        if(this.isDown(keyCode)) {
            this.pauseRow = this.pauseRow < 4?this.pauseRow + 1:0;
            if(this.pauseRow == 1 && this.pausedState != 2) {
                this.pauseRow += 1;
                return;
            }
        } else if(this.isUp(keyCode)) {
            this.pauseRow = this.pauseRow > 0?this.pauseRow - 1:4;
            if(this.pauseRow == 1 && this.pausedState != 2) {
                this.pauseRow += -1;
                return;
            }
        } else {
            switch(this.pauseRow) {
                case 0:
                    // Row 0 resumes directly, without a transition.
                    this.state = this.pausedState;
                    if(this.state == 0) {
                        this.drawSplash();
                    }
                    break;
                case 1:
                    if(this.pausedState == 2) {
                        this.restartTable();
                    }
                    break;
                case 2:
                    this.startTransition((byte)6);
                    return;
                case 3:
                    this.startTransition(this.returnState);
                    return;
                case 4:
                    // Row 4 goes to the main menu, or exits when paused from it.
                    if(this.pausedState != 1) {
                        this.startTransition((byte)1);
                        return;
                    }

                    try {
                        this.midlet.destroyApp(true);
                        return;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
            }
        }

    }

    public final String actionName(int keyCode) {
        switch(this.getGameAction(keyCode)) {
            case Canvas.UP:
                return "UP";
            case Canvas.LEFT:
                return "LEFT";
            default:
                return "";
            case Canvas.RIGHT:
                return "RIGHT";
            case Canvas.DOWN:
                return "DOWN";
            case Canvas.FIRE:
                return "FIRE";
        }
    }

    /**
     * The direction and fire tests accept the number keys (4, 6, 2, 8 and 5), key codes equal to
     * the Canvas game-action constants, and the device's game action.
     */
    public final boolean isLeft(int keyCode) {
        return keyCode == -3 || keyCode == Canvas.KEY_NUM4 || keyCode == Canvas.LEFT || keyCode == 37 || this.actionName(keyCode).equals("LEFT");
    }

    public final boolean isRight(int keyCode) {
        return keyCode == -4 || keyCode == Canvas.KEY_NUM6 || keyCode == Canvas.RIGHT || keyCode == 39;
    }

    public final boolean isUp(int keyCode) {
        return keyCode == -1 || keyCode == Canvas.KEY_NUM2 || keyCode == Canvas.UP || keyCode == 38 || this.actionName(keyCode).equals("UP");
    }

    public final boolean isDown(int keyCode) {
        return keyCode == -2 || keyCode == Canvas.KEY_NUM8 || keyCode == Canvas.DOWN || keyCode == 40 || this.actionName(keyCode).equals("DOWN");
    }

    /**
     * Digit keys 0 to 9 plus '#' (35) and '*' (42).
     */
    public final boolean isDigit(int keyCode) {
        return keyCode == Canvas.KEY_NUM1 || keyCode == Canvas.KEY_NUM2 || keyCode == Canvas.KEY_NUM3 || keyCode == Canvas.KEY_NUM4 || keyCode == Canvas.KEY_NUM5 || keyCode == Canvas.KEY_NUM6 || keyCode == Canvas.KEY_NUM7 || keyCode == Canvas.KEY_NUM8 || keyCode == Canvas.KEY_NUM9 || keyCode == Canvas.KEY_NUM0 || keyCode == Canvas.KEY_POUND || keyCode == Canvas.KEY_STAR;
    }

    public final boolean isFire(int keyCode) {
        return keyCode == -5 || keyCode == Canvas.KEY_NUM5 || keyCode == Canvas.FIRE || keyCode == 10 || this.actionName(keyCode).equals("FIRE");
    }

    /**
     * Starts a transition to next. leavingState is the state being left, or the state under the
     * pause menu when leaving 4. nextState is the target, and returnState is the last state other
     * than 3, 99 or 7, kept to return to. State 3 runs drawTransition().
     */
    public final void startTransition(byte next) {
        if(this.state != 4) {
            this.leavingState = this.state;
        } else {
            this.leavingState = this.pausedState;
        }

        this.nextState = next;
        if(this.leavingState != this.nextState && this.leavingState != 3 && this.leavingState != 99 && this.leavingState != 7) {
            this.returnState = this.leavingState;
        }

        this.state = 3;
    }
}
