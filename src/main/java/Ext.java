import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Ext extends BufferedCanvas implements Runnable {
    public Image a;
    public Image b;
    public Image c;
    public Image d;
    public Image e;
    public Image f;
    public Image g;
    public Image h;
    public Image i;
    public Image j;
    public int a_4;
    public int b_2;
    public String a_5 = "";
    public String b_3 = "";
    public int c_2 = 5000;
    public int d_2 = 2000;
    public int e_2 = 0;
    public boolean a_6 = false;
    public boolean b_4 = false;
    public boolean c_3 = false;
    public boolean d_3 = false;
    public int f_2 = 2;
    public boolean e_3 = false;
    public boolean f_3 = false;
    public int g_2 = 35;
    public int h_2 = 10;
    public int i_2 = 0;
    public int j_2 = 50;
    public int k = 100;
    public int l = 0;
    public int m = 0;
    public int n = 0;
    public int o = 12;
    public int p = 0;
    public int q = 0;
    public int r = 0;
    public int s;
    public int t;
    public int u;
    public boolean g_3 = true;
    public int v;
    public int w;
    public int x;
    public byte[] a_7 = new byte[5];
    public byte a_8 = 52;
    public byte[] b_5 = new byte[a_8];
    public byte b_6 = 0;
    public int y = 0;
    public int z = 0;
    public boolean h_3;
    public boolean i_3 = false;
    public Vector a_9 = new Vector();
    public Seat a_10;
    public Midlet a_11;
    public Thread a_12;
    public boolean j_3 = true;
    public static long a_13 = 30L;
    public static long b_7 = 0L;
    public static long c_4 = 0L;
    public static long d_4 = 0L;
    public Image k_2;
    public Image l_2;
    public Image m_2;
    public String c_5;
    public int A;
    public int B;
    public Graphics a_14;
    public byte c_6 = 99;
    public Random a_15 = new Random();
    public int C = 0;
    public int D = 0;
    public int E = 5;
    public String d_5 = "";
    public long e_4 = 0L;
    public int F = 0;
    public int G = 25;
    public String[] a_16 = {"411"};
    public int H;
    public byte d_6;
    public byte e_5;
    public byte f_4;
    public byte g_4 = 0;
    public boolean k_3 = false;
    public byte h_4 = 0;
    public int I = 0;
    public int J;
    public int K = 0;
    public int L = 5;
    public int M = 3;
    public int N = 5;

    public Ext(Midlet midlet, int state) {
        this.a_14 = this.getBufferGraphics();
        this.a_11 = midlet;
        this.H = this.getWidth();
        this.K = this.getHeight();
        this.J = this.getHeight();
        int textWidth = this.getWidth() - 10;
        this.a_14.getFont();
        // G is how many 'F'-wide characters fit in the width minus 10: 176 pixels with an 8-pixel
        // 'F' gives 20. It is the line length for the wrapped text.
        this.G = textWidth / Font.getDefaultFont().charWidth('F');
        this.c_6 = (byte)state;
        this.g_4 = 1;
        this.B = 0;
        this.M = 3;
        this.N = 4;
        // o is the base index of the game texts in a_11.texts; every game text is read at o + 1 +
        // offset.
        this.o = 18;
        // Minimum frame interval in ms for run(); 10 on screens 160 pixels high or less.
        a_13 = 20L;
        if(this.getHeight() <= 160) {
            a_13 = 10L;
        }

        // Random first button seat, 0 to 4; B() moves it on before each hand.
        this.t = this.b(0, 4);
        this.a_12 = new Thread(this);
        this.a_12.start();
    }

    /**
     * Frames between AI actions; screens 160 pixels high or less always use 10.
     */
    public final void a(int delay) {
        this.g_2 = 10;
        if(this.getHeight() > 160) {
            this.g_2 = delay;
        }

    }

    /**
     * Hand end. c_3() goes to the best group first, then each group's stakes are paid through
     * a_3. startMoney is read before paying so the human's winnings can be shown.
     */
    public final void a_2() {
        int startMoney = ((Seat)this.a_9.elementAt(0)).stack;
        byte[][] ranking = this.a_4();
        this.a(ranking[0], this.c_3());
        int stake = 0;

        for(int group = 0; group < ranking.length; ++group) {
            // Each group gets the last stake paid to a better group as its limit and is paid only
            // what is above it; 0 for the first group means no limit.
            stake = this.a_3(ranking[group], stake);
        }

        // c_3 marks the showdown: F() shows the AI cards, and A() starts a new hand when the
        // banner is dismissed.
        this.c_3 = true;
        this.i_2 = ranking[0][0];
        // When the best group is shared, no single hand is shown (i_2 -1) and b_5(-1) supplies the
        // name.
        if(a(ranking[0]) > 1) {
            this.h(5);
            this.i_2 = -1;
            this.b_4 = true;
            int won = ((Seat)this.a_9.elementAt(0)).stack - startMoney;
            this.b_3 = new StringBuffer().append(this.a_11.texts[this.o + 1]).append(this.b_5(-1)).append(" ").append(this.a_11.texts[this.o + 1 + 1]).append(" ").append(this.a_7(this.d(this.g_2(((Seat)this.a_9.elementAt(ranking[0][0])).cards)))).append(".").append(won > 0?new StringBuffer().append(this.a_11.texts[this.o + 1 + 2]).append(won).toString():"").toString();
        } else if(ranking[0][0] == 0) {
            this.h(5);
            this.b_4 = true;
            int won = ((Seat)this.a_9.elementAt(0)).stack - startMoney;
            this.b_3 = new StringBuffer().append(this.a_11.texts[this.o + 1]).append(this.b_5(0)).append(" ").append(this.a_11.texts[this.o + 1 + 1]).append(" ").append(this.a_7(this.d(this.g_2(((Seat)this.a_9.elementAt(0)).cards)))).append(".").append(won > 0?new StringBuffer().append(this.a_11.texts[this.o + 1 + 2]).append(won).toString():"").toString();
        } else if(ranking[0][0] > 0) {
            this.h(ranking[0][0]);
            this.b_4 = true;
            // Each AI seat 1 to 4 has four remarks, at o + 1 + 40 + (seat - 1) * 4 + 1 to + 4;
            // seat 2 uses o + 46 to o + 49.
            this.b_3 = new StringBuffer().append("...").append(this.a_7(this.d(this.g_2(((Seat)this.a_9.elementAt(ranking[0][0])).cards)))).append("! ").append(this.a_11.texts[this.o + 1 + 40 + (ranking[0][0] - 1) * 4 + this.b(1, 4)]).toString();
            this.f_3 = false;
        }

        this.b_4 = true;
    }

    /**
     * Every filled cell gets pot / count, rounded down, so 301 split two ways pays 150 each. count
     * is 0 only if no seat is active.
     */
    public final void a(byte[] winners, int pot) {
        int count = a(winners);

        for(int index = 0; index < winners.length; ++index) {
            if(winners[index] != -1) {
                Seat player = (Seat)this.a_9.elementAt(winners[index]);
                player.stack += pot / count;
            }
        }

    }

    public static int a(byte[] seats) {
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
    public final int a_3(byte[] group, int limit) {
        int lastStake = limit;

        for(int index = group.length - 1; index >= 0; --index) {
            if(group[index] != -1) {
                Seat player = (Seat)this.a_9.elementAt(group[index]);
                if(limit == 0 || player.stake >= limit) {
                    int sharers = this.b(group, player.bet);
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

    public final int b(byte[] group, int amount) {
        int count = 0;

        for(int index = 0; index < group.length; ++index) {
            if(group[index] != -1) {
                Seat player = (Seat)this.a_9.elementAt(group[index]);
                if(player.bet >= amount) {
                    ++count;
                }
            }
        }

        return count;
    }

    /**
     * Bubble sort of seat numbers so stronger hands end up later; ties keep seat order. a_5 reads
     * the result backwards.
     */
    public final byte[][] a_4() {
        byte[] order = new byte[this.a_9.size()];

        for(byte seat = 0; seat < order.length; ++seat) {
            order[seat] = seat;
        }

        int size = this.a_9.size();

        while(--size >= 0) {
            for(int pos = 0; pos < size; ++pos) {
                Seat first = (Seat)this.a_9.elementAt(order[pos]);
                Seat second = (Seat)this.a_9.elementAt(order[pos + 1]);
                if(this.a(this.g_2(first.cards), this.g_2(second.cards)) == 1) {
                    byte swap = order[pos];
                    order[pos] = order[pos + 1];
                    order[pos + 1] = swap;
                }
            }
        }

        return this.a_5(order);
    }

    // Groups the players still in the hand by equal hand strength, best group first.
    public final byte[][] a_5(byte[] order) {
        // Five groups of five cells, with -1 marking empty cells, enough for the five seats b(5)
        // creates. Folded seats are left out.
        byte[][] groups = new byte[5][5];
        byte previous = -1;
        int group = 0;
        int slot = 0;

        for(int cell = 0; cell < 25; ++cell) {
            groups[cell / 5][cell % 5] = -1;
        }

        for(int index = order.length - 1; index >= 0; --index) {
            Seat player = (Seat)this.a_9.elementAt(order[index]);
            if(player.inHand) {
                if(previous != -1) {
                    Seat last = (Seat)this.a_9.elementAt(previous);
                    if(this.a(this.g_2(player.cards), this.g_2(last.cards)) == 0) {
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
            groups[index] = this.a_6(groups[index]);
        }

        return groups;
    }

    /**
     * Sorts filled cells by stake ascending and moves stake == 0 toward the end. -1 cells stay put
     * because a swap needs both neighbours filled.
     */
    public final byte[] a_6(byte[] group) {
        int length = group.length;

        while(--length >= 0) {
            for(int pos = 0; pos < length; ++pos) {
                if(group[pos] != -1 && group[pos + 1] != -1) {
                    Seat first = (Seat)this.a_9.elementAt(group[pos]);
                    Seat second = (Seat)this.a_9.elementAt(group[pos + 1]);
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
     * Same sort by bet, used by y().
     */
    public final byte[] b(byte[] seats) {
        int length = seats.length;

        while(--length >= 0) {
            for(int pos = 0; pos < length; ++pos) {
                if(seats[pos] != -1 && seats[pos + 1] != -1) {
                    Seat first = (Seat)this.a_9.elementAt(seats[pos]);
                    Seat second = (Seat)this.a_9.elementAt(seats[pos + 1]);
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
    public final int a(byte[] first, byte[] second) {
        // hand1 and hand2 are fresh arrays from g_2, sorted ascending, so the last index holds the
        // highest rank and b() reads kickers from the top down.
        byte[] hand1 = this.f_2(this.g_2(first));
        byte[] hand2 = this.f_2(this.g_2(second));
        // These sort the two hole-card arrays themselves in place; the returned arrays are not
        // used.
        this.f_2(first);
        this.f_2(second);
        int rank1 = this.d(hand1);
        int rank2 = this.d(hand2);
        if(rank1 > rank2) {
            return 1;
        } else if(rank2 > rank1) {
            return 2;
        } else {
            int result;
            switch(rank1) {
                case 0:
                    return this.b(hand1, hand2);
                case 5:
                case 30:
                    result = a(this.b_3(hand1, 2), this.b_3(hand2, 2));
                    if(result != 0) {
                        return result;
                    }

                    return this.b(hand1, hand2);
                case 60:
                    result = a(this.b_3(hand1, 3), this.b_3(hand2, 3));
                    if(result != 0) {
                        return result;
                    }

                    return this.b(hand1, hand2);
                case 70: {
                    byte[] straight1 = this.f_2(this.c(hand1));
                    byte[] straight2 = this.f_2(this.c(hand2));
                    // Both arrays from c() have length 5, so last is 4 and ranks 3 down to 1 are
                    // compared before the full pass in b(). The top card is left out: in A-2-3-4-5
                    // it is the Ace, which counts low. Past the loop the straights are equal, or
                    // A-2-3-4-5 meets 2-3-4-5-6 and only the top differs, so b() takes the hands
                    // the other way round and the lower top, the 6, wins.
                    int last = straight1.length > straight2.length?straight2.length - 1:straight1.length - 1;

                    for(int index = last - 1; index > last - 5 && index > 0; --index) {
                        if((result = a(this.a(straight1[index]), this.a(straight2[index]))) != 0) {
                            return result;
                        }
                    }

                    return this.b(straight2, straight1);
                }
                case 75: {
                    // Only flush-suit cards take part, each hand's five highest from its own top.
                    // Equal ranks in the top five end in break and a tie.
                    byte[] flush1 = this.f_2(this.a(hand1, this.a_11(hand1)));
                    byte[] flush2 = this.f_2(this.a(hand2, this.a_11(hand2)));
                    int last = flush1.length > flush2.length?flush2.length - 1:flush1.length - 1;

                    for(int index = last; index > last - 5 && index >= 0; --index) {
                        if((result = a(this.a(flush1[flush1.length - 1 - last + index]), this.a(flush2[flush2.length - 1 - last + index]))) != 0) {
                            return result;
                        }
                    }
                    break;
                }
                case 80: {
                    result = a(this.b_3(hand1, 3), this.b_3(hand2, 3));
                    if(result != 0) {
                        return result;
                    }

                    // The pair is the lowest of the five from bestFive: the exact pair, or the
                    // lower of two threes of a kind.
                    byte pair1 = this.bestFive(hand1)[0];
                    byte pair2 = this.bestFive(hand2)[0];
                    result = a(pair1, pair2);
                    if(result != 0) {
                        return result;
                    }

                    // Pair cards go to slots 0 and 1 and trips to slots 2 to 4. a_10 needs a rank
                    // held, and category 80 guarantees a pair or a second three and exact trips.
                    byte[] house1 = new byte[5];
                    byte[] house2 = new byte[5];
                    byte[] cards = this.a_10(hand1, pair1);
                    house1[0] = cards[0];
                    house1[1] = cards[1];
                    cards = this.a_10(hand1, this.b_3(hand1, 3));
                    house1[2] = cards[0];
                    house1[3] = cards[1];
                    house1[4] = cards[2];
                    cards = this.a_10(hand2, pair2);
                    house2[0] = cards[0];
                    house2[1] = cards[1];
                    cards = this.a_10(hand2, this.b_3(hand2, 3));
                    house2[2] = cards[0];
                    house2[3] = cards[1];
                    house2[4] = cards[2];
                    return this.b(house1, house2);
                }
                case 95:
                    result = a(this.b_3(hand1, 4), this.b_3(hand2, 4));
                    if(result != 0) {
                        return result;
                    }

                    return this.b(hand1, hand2);
                case 100: {
                    // The straight is taken from the flush-suit cards only.
                    byte[] straight1 = this.f_2(this.c(this.a(hand1, this.a_11(hand1))));
                    byte[] straight2 = this.f_2(this.c(this.a(hand2, this.a_11(hand2))));
                    int last = straight1.length > straight2.length?straight2.length - 1:straight1.length - 1;

                    // Compared as in case 70.
                    for(int index = last - 1; index > last - 5 && index > 0; --index) {
                        if(index >= 0 && (result = a(this.a(straight1[index]), this.a(straight2[index]))) != 0) {
                            return result;
                        }
                    }

                    return this.b(straight2, straight1);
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
    public final int b(byte[] first, byte[] second) {
        first = this.bestFive(first);
        second = this.bestFive(second);
        for(int index = first.length - 1; index >= 0; --index) {
            int result;
            if((result = a(this.a(first[index]), this.a(second[index]))) != 0) {
                return result;
            }
        }

        return 0;
    }

    /**
     * Ranks of the five cards that make the hand, ascending: the groups of a kind, the larger and
     * then the higher first, each that still fits whole in the five, then the highest other cards.
     * A rank stands for its card of suit 0, which a() reads unchanged.
     */
    public final byte[] bestFive(byte[] hand) {
        byte[] ranks = this.d_2(hand);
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
    public static int a(int first, int second) {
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
    public final byte[] c(byte[] cards) {
        byte run = 0;
        byte low = 0;
        byte[] straight = new byte[5];
        byte[] sorted = this.f_2(cards);
        byte[] ranks = this.d_2(sorted);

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
            if(this.a(sorted[index]) != previous) {
                if(low == -1 && (this.a(sorted[index]) < 4 || this.a(sorted[index]) == 12) || low != -1 && this.a(sorted[index]) >= low) {
                    straight[count++] = sorted[index];
                    previous = this.a(sorted[index]);
                }
            }
        }

        return straight;
    }

    // Rough strength of the hole cards before the flop, 0 to 100.
    public final int b_2(byte[] hand) {
        byte[] sorted = this.f_2(hand);
        byte[] ranks = this.d_2(sorted);
        byte[] suits = this.e_2(sorted);
        int score = 0;
        byte pairRank;
        // b_3 gives -1 without a pair, so a pair of 2s (rank 0) adds 80 - 12 * 6 = 8.
        // A pair of Queens (rank 10) adds 80 - 12 = 68, and a pair of Aces adds 80.
        if((pairRank = this.b_3(sorted, 2)) >= 0) {
            score += 80 - (12 - pairRank) * 6;
        }

        int index;
        // Each adjacent pair of held ranks adds three times the rank of the lowest card. 9-10
        // (ranks 7 and 8) adds 21.
        for(index = 0; index < ranks.length - 1; ++index) {
            if(ranks[index] > 0 && ranks[index + 1] > 0) {
                score += this.a(sorted[0]) * 3;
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
    public final int c_2(byte[] hand) {
        // Starts from the category from d(); a straight flush or better returns 100 at once.
        int strength = this.d(hand);
        if(strength >= 100) {
            return 100;
        } else {
            // draws is the number of board cards still to come: two on the flop (q 3), otherwise
            // one.
            byte draws = 1;
            if(this.q == 3) {
                draws = 2;
            }

            if(strength < 85) {
                // Categories 85 and up get no draw bonus. 70, 75 and 80 fall into the >= 25 branch
                // along with two pair.
                if(strength == 60) {
                    // On the flop, a(47, 1, 2, 95) = 9 * (200 * 10 * 2) / 10000 = 3, so trips
                    // score 63.
                    strength += a(52 - this.q - 2, 1, draws, 95);
                } else if(strength >= 25) {
                    strength += a(52 - this.q - 2, 4, draws, 80);
                    strength += a(52 - this.q - 2, 2, draws, 60);
                } else if(strength >= 5) {
                    strength += a(52 - this.q - 2, 2, draws, 60);
                    strength += a(52 - this.q - 2, 15, draws, 30);
                } else if(strength < 5) {
                    strength += 5;
                }

                // From the flop on, c(hand, 4) adds 10 per five-rank window with four ranks held,
                // and a suit with four cards (g() is not -1) adds 10.
                if(strength < 70 && this.r > 0) {
                    strength += this.c(hand, 4) * 10;
                    strength += this.g(hand) != -1?10:0;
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
    public final int d(byte[] hand) {
        if(this.f(hand) == 1) {
            return 105;
        } else if(this.e(hand) >= 5) {
            return 100;
        } else if(this.a_9(hand, 4) > 0) {
            return 95;
        } else if((this.a_9(hand, 2) > 0 || this.a_9(hand, 3) > 1) && this.a_9(hand, 3) > 0) {
            return 80;
        } else if(this.a_11(hand) != -1) {
            return 75;
        } else if(this.b_4(hand) >= 5) {
            return 70;
        } else if(this.a_9(hand, 3) > 0) {
            return 60;
        } else if(this.a_9(hand, 2) > 1) {
            return 30;
        } else {
            return this.a_9(hand, 2) > 0?5:0;
        }
    }

    public final String a_7(int category) {
        switch(category) {
            case 0:
                return this.a_11.texts[this.o + 1 + 57];
            case 5:
                return this.a_11.texts[this.o + 1 + 58];
            case 30:
                return this.a_11.texts[this.o + 1 + 59];
            case 60:
                return this.a_11.texts[this.o + 1 + 60];
            case 70:
                return this.a_11.texts[this.o + 1 + 61];
            case 75:
                return this.a_11.texts[this.o + 1 + 62];
            case 80:
                return this.a_11.texts[this.o + 1 + 63];
            case 95:
                return this.a_11.texts[this.o + 1 + 64];
            case 100:
                return this.a_11.texts[this.o + 1 + 65];
            case 105:
                return this.a_11.texts[this.o + 1 + 66];
            default:
                return this.a_11.texts[this.o + 1 + 3];
        }
    }

    /**
     * Integer arithmetic, evaluated left to right. Only 52 - cards reaches the result, and callers
     * pass 52 - q - 2, so the divisor is q + 2 (5 to 7 after the flop). On the flop, a(47, 4, 2,
     * 80) = 8 * (200 * 40 * 2) / 10000 = 12.
     */
    public static int a(int cards, int outs, int draws, int value) {
        return value * 10 / 100 * (1000 / (52 - cards) * (outs * 10) * draws) / 10000;
    }

    public final void b() {
        int buttonX = 0;
        int buttonY = 0;
        switch(this.t) {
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

        this.a_14.setClip(0, 0, this.getWidth(), this.getHeight());
        this.a_14.drawImage(this.e, buttonX, buttonY, 0);
    }

    /**
     * Builds the table background once into k_2. The card images are dropped before the
     * screen-sized image is created and are loaded again by j().
     */
    public final void c() {
        this.g = null;
        this.h = null;
        this.i = null;
        this.k_2 = Image.createImage(this.getWidth(), this.getHeight());
        Image stripe = a_22("/bg2.png");
        Graphics graphics;
        (graphics = this.k_2.getGraphics()).setColor(12458779);
        graphics.fillRect(0, 0, this.getWidth(), this.getHeight());

        int x;
        for(x = 0; x < this.getWidth(); ++x) {
            graphics.drawImage(stripe, x, 0, 0);
        }

        graphics.drawImage(a_22("/bglogo.png"), this.getWidth() / 2, this.getHeight() - 40, 33);
        this.b_2 = 10;
        Image tile;
        if(this.getHeight() > 160) {
            tile = a_22("/placeh.png");
            graphics.setClip(0, 0, this.getWidth(), this.getHeight());

            for(byte slot = 0; slot < 5; ++slot) {
                graphics.drawImage(tile, slot * 25 + this.b_2, 5, 0);
            }
        }

        tile = a_22("/mg1.png");

        for(x = 0; x < this.getWidth(); x += tile.getWidth()) {
            graphics.drawImage(tile, x, this.getHeight() / 4, 0);
        }

        Image image = a_22("/mg2.png");
        graphics.drawImage(image, this.getWidth() - image.getWidth(), this.getHeight() / 4 - 11, 0);
        image = a_22("/table_edge.png");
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

        image = a_22("/table_mid.png");
        // The clip stops the middle tiles short of the mirrored right edge.
        graphics.setClip(0, 0, this.getWidth() - edgeWidth, this.getHeight());

        for(int tileX = edgeWidth; tileX < this.getWidth(); tileX += image.getWidth()) {
            graphics.drawImage(image, tileX, this.getHeight() - 13 - image.getHeight(), 0);
        }

        graphics.setClip(0, 0, this.getWidth(), this.getHeight());
        graphics.setColor(2426631);
        graphics.fillRect(0, this.getHeight() - 13, this.getWidth(), 13);
        graphics.drawImage(a_22("/tlogo.png"), this.getWidth() / 2, this.getHeight() - 60, 17);
        image = a_22("/hand_left.png");
        graphics.drawImage(image, 0, this.getHeight() - image.getHeight(), 0);
        image = a_22("/p1.png");
        graphics.drawImage(image, 0, this.getHeight() - 31 - image.getHeight(), 0);
        image = a_22("/p2.png");
        graphics.drawImage(image, this.getWidth() / 4, this.getHeight() - 66 - image.getHeight(), 0);
        image = a_22("/p3.png");
        graphics.drawImage(image, this.getWidth() / 4 * 3 - image.getWidth(), this.getHeight() - 61 - image.getHeight(), 0);
        image = a_22("/p4.png");
        graphics.drawImage(image, this.getWidth() - image.getWidth(), this.getHeight() - 31 - image.getHeight(), 0);
        System.gc();
        this.j = a_22("/hand_right.png");
        this.f = a_22("/stars.png");
        this.b = a_22("/star.png");
        this.e = a_22("/button.png");
        this.d = a_22("/nums.png");
        // Five seats: j() reloads the card images, b(5) creates the players and stacks, and B()
        // starts the first hand.
        this.s = 5;
        this.j();
        this.b(this.s);
        this.B();
    }

    /**
     * Text width in the current font; at 10 pixels or less, 10 per character is used instead. An
     * empty array gives 0.
     */
    public final int a(char[] chars) {
        int width = 0;

        for(int index = 0; index < chars.length; ++index) {
            width += this.a_14.getFont().charWidth(chars[index]);
        }

        if(width > 10) {
            return width;
        } else {
            return chars.length * 10;
        }
    }

    /**
     * Empties the seat list and inserts count seats at positions 0 to count - 1 with c_2 chips and a random caution of 10 to 30.
     * Their stacks are then overwritten from the saved "n;n;...;" text, or set to c_2 each when
     * the saved value is "0". Seat 0 is the human (a_10).
     */
    public final void b(int count) {
        this.a_9.removeAllElements();
        for(int index = 0; index < count; ++index) {
            this.a_9.insertElementAt(new Seat(this, this.c_2, this.b(10, 30), 0, true), index);
        }

        String saved;
        if((saved = this.a_11.loadScores()).equals("0")) {
            this.a(new StringBuffer().append(this.c_2).append(";").append(this.c_2).append(";").append(this.c_2).append(";").append(this.c_2).append(";").append(this.c_2).append(";").toString());
        } else {
            this.a(saved);
        }

        this.a_10 = (Seat)this.a_9.elementAt(0);
    }

    /**
     * Next card of the shuffled deck. When the index passes length - 2 the deck is reshuffled and
     * dealing restarts at 0. A five-seat hand uses 18 cards (10 hole, 3 burned, 5 board), and D()
     * reshuffles at every deal.
     */
    public final byte a_8() {
        if(this.b_6 > this.b_5.length - 2) {
            this.k();
            this.b_6 = 0;
        }

        return this.b_5[this.b_6++];
    }

    public final synchronized void d() {
        this.f();
        this.q();
        this.e();
    }

    /**
     * Held-key repeat for amount entry, run every frame from d(): h_3 raises m up to the stack,
     * and i_3 lowers it to the minimum raise and then to the call amount.
     */
    public final void e() {
        if(this.h_3) {
            this.m = this.m < ((Seat)this.a_9.elementAt(0)).stack?this.m + 1:this.m;
        }

        if(this.i_3) {
            this.m = this.m > this.b_6() - ((Seat)this.a_9.elementAt(0)).bet + this.x?this.m - 1:this.b_6() - ((Seat)this.a_9.elementAt(0)).bet;
        }

    }

    public final void keyReleased(int keyCode) {
        this.h_3 = false;
        this.i_3 = false;
    }

    /**
     * Frame counter for AI pacing, wrapping to 0 once it passes 1000.
     */
    public final void f() {
        if(this.F++ > 1000) {
            this.F = 0;
        }

    }

    public final void g() {
        this.K();
        a_22("/cube.png");
        this.m_2 = a_22("/logo.png");
        this.M = 3;
        this.C = 0;
    }

    public final void h() {
        this.Q();
        this.a_14.setColor(0);
        this.H = 20;
        this.a("", 14591744, 15856644, -15, 10, this.getWidth() + 20, 17, 10628608);
        String title = this.a_11.texts[this.o + 1 + 26];
        this.a_14.setColor(0);
        this.a_14.drawString(title, 10, 10, 0);
        this.a_14.setColor(10628608);
        this.a_14.drawString(title, 10, 9, 0);
        this.a(this.a_11.texts[this.o + 1 + 27 + this.C], 14591744, 15856644, this.H + 1, 45, this.getWidth(), 17, 10628608);
        int item = this.C == this.M - 1?0:this.C + 1;
        int itemY = 65;
        this.H = 26;

        while(item != this.C) {
            this.a_14.setColor(0);
            this.a_14.drawString(this.a_11.texts[this.o + 1 + 27 + item], this.H + 1, itemY + 1, 0);
            this.a_14.setColor(16777215);
            this.a_14.drawString(this.a_11.texts[this.o + 1 + 27 + item], this.H, itemY, 0);
            ++item;
            itemY += 17;
            if(item >= this.M) {
                item = 0;
            }
        }

        this.T();
    }

    public final void i() {
        this.k_2 = null;
    }

    /**
     * Rows 0, 1 and 2 set f_2 to 2, 1 and 0, then state 2 is entered.
     */
    public final void c(int keyCode) {
        if(this.g_3(keyCode)) {
            this.C = this.C < this.M - 1?this.C + 1:0;
        }

        if(this.f_3(keyCode)) {
            this.C = this.C > 0?this.C - 1:this.M - 1;
        }

        if(this.i_2(keyCode)) {
            switch(this.C) {
                case 0:
                    this.f_2 = 2;
                    break;
                case 1:
                    this.f_2 = 1;
                    break;
                case 2:
                    this.f_2 = 0;
            }

            this.a_23((byte)2);
        }

    }

    public final void j() {
        System.gc();
        // Screens 160 pixels high or less use the "2" variants of the card images.
        String suffix = "2";
        if(this.getHeight() > 160) {
            suffix = "";
        }

        this.g = a_22(new StringBuffer().append("/card").append(suffix).append(".png").toString());
        this.h = a_22(new StringBuffer().append("/suits").append(suffix).append(".png").toString());
        this.i = a_22(new StringBuffer().append("/vals").append(suffix).append(".png").toString());
        this.a_4 = this.g.getWidth();
        this.g.getHeight();
        this.b_2 = (short)(this.getWidth() - 3 * this.a_4 - 15);
    }

    /**
     * Counts ranks held exactly size times. A three of a kind therefore does not count as a pair,
     * and a four of a kind counts as neither a pair nor three.
     */
    public final byte a_9(byte[] hand, int size) {
        byte count = 0;
        byte[] ranks = this.d_2(hand);

        for(byte rank = 0; rank < 13; ++rank) {
            if(ranks[rank] == size) {
                ++count;
            }
        }

        return count;
    }

    public final byte[] a_10(byte[] hand, int rank) {
        int count = 0;

        for(int index = 0; index < hand.length; ++index) {
            if(this.a(hand[index]) == rank) {
                ++count;
            }
        }

        byte[] cards = new byte[count];
        int position = 0;

        for(int index = 0; index < hand.length; ++index) {
            if(this.a(hand[index]) == rank) {
                cards[position++] = hand[index];
            }
        }

        return cards;
    }

    /**
     * Highest rank held exactly size times, or -1 when there is none. The loop runs upward and
     * keeps the last match, so with two pairs this is the higher pair.
     */
    public final byte b_3(byte[] hand, int size) {
        byte found = -1;
        byte[] ranks = this.d_2(this.f_2(hand));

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
    public final byte a_11(byte[] hand) {
        byte[] suits = this.e_2(hand);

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
    public final byte b_4(byte[] hand) {
        byte run = 0;
        byte longest = 0;
        byte[] ranks = this.d_2(this.f_2(hand));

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
    public final int e(byte[] hand) {
        byte suit;
        if((suit = this.a_11(hand)) != -1) {
            return this.b_4(this.a(hand, suit));
        } else {
            return 0;
        }
    }

    /**
     * Returns 1 when e() gives 5 or more and the five highest cards of the flush suit, sorted, are
     * Ten to Ace.
     */
    public final int f(byte[] hand) {
        if(this.e(hand) >= 5) {
            byte[] sorted = this.f_2(this.a(hand, this.a_11(hand)));
            if(this.a(sorted[sorted.length - 1]) == 12 && this.a(sorted[sorted.length - 2]) == 11 && this.a(sorted[sorted.length - 5]) == 8) {
                return 1;
            }
        }

        return 0;
    }

    /**
     * Returns the first suit index holding four or more cards, or -1. The result is a suit number,
     * not a count.
     */
    public final int g(byte[] hand) {
        byte[] suits = this.e_2(hand);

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
    public final int c(byte[] hand, int needed) {
        byte count = 0;
        byte[] ranks = this.d_2(this.f_2(hand));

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

    public final byte[] a(byte[] hand, byte suit) {
        byte count = 0;

        for(byte index = 0; index < hand.length; ++index) {
            if(b(hand[index]) == suit) {
                ++count;
            }
        }

        byte[] cards = new byte[count];
        byte position = 0;

        for(byte index = 0; index < hand.length; ++index) {
            if(b(hand[index]) == suit) {
                cards[position++] = hand[index];
            }
        }

        return cards;
    }

    /**
     * Rank histogram: ranks[r] is how many cards of rank r the hand holds. Two Kings and a 2 give
     * ranks[11] = 2 and ranks[0] = 1.
     */
    public final byte[] d_2(byte[] hand) {
        byte[] ranks = new byte[13];

        for(byte rank = 0; rank < 13; ++rank) {
            ranks[rank] = 0;
        }

        for(byte index = 0; index < hand.length; ++index) {
            ++ranks[this.a(hand[index])];
        }

        return ranks;
    }

    public final byte[] e_2(byte[] hand) {
        byte[] suits = new byte[4];

        for(byte suit = 0; suit < 4; ++suit) {
            suits[suit] = 0;
        }

        for(byte index = 0; index < hand.length; ++index) {
            ++suits[b(hand[index])];
        }

        return suits;
    }

    /**
     * A card byte is suit * 13 + rank, with suit 0 to 3 and rank 0 to 12; card 27 is suit 2, rank
     * 1. a_20 shows rank r as value r + 2, so rank 12 is the Ace.
     */
    public final byte a(byte card) {
        return (byte)(card - b(card) * 13);
    }

    public static byte b(byte card) {
        return (byte)(card / 13);
    }

    /**
     * Bubble sort by rank only, ascending and in place: the caller's array is reordered and the
     * same array is returned. Cards of equal rank keep their order, so suits stay unsorted.
     */
    public final byte[] f_2(byte[] cards) {
        int length = cards.length;

        while(--length >= 0) {
            for(int pos = 0; pos < length; ++pos) {
                if(this.a(cards[pos]) > this.a(cards[pos + 1])) {
                    byte swap = cards[pos];
                    cards[pos] = cards[pos + 1];
                    cards[pos + 1] = swap;
                }
            }
        }

        return cards;
    }

    /**
     * Draws a random remaining card until the Vector is empty, so b_5 holds a permutation of 0 to
     * a_8 - 1.
     */
    public final void k() {
        Vector deck = new Vector();
        int position = 0;

        for(int card = 0; card < this.a_8; ++card) {
            deck.addElement(new StringBuffer().append("").append(card).toString());
        }

        while(!deck.isEmpty()) {
            int pick = this.b(0, (byte)(deck.size() - 1));
            this.b_5[position++] = (byte)Integer.parseInt(deck.elementAt(pick).toString());
            deck.removeElementAt(pick);
        }

        this.b_6 = 0;
    }

    public final synchronized void l() {
        this.Q();
        this.s();
        if(!this.a_18(0)) {
            this.a_14.setClip(0, 0, this.getWidth(), this.getHeight());
            this.a_14.setColor(2426631);
            this.a_14.fillRect(0, this.getHeight() - 13, this.getWidth(), 13);
        }

        this.o();
        this.b();
        this.E();
        this.v();
        this.n();
        this.u();
        if(this.b_9() || this.c_3) {
            this.F();
        }

        this.t();
        if(this.b_4) {
            this.r();
        } else {
            this.p();
            if(this.u == 0) {
                this.m();
            }

        }
    }

    /**
     * The action box appears only on seat 0's turn while it is active and not all in. If seat 0
     * cannot act, the turn passes on.
     */
    public final void m() {
        if(this.u == 0 && this.a_18(0) && !this.b_8(0)) {
            String title;
            if(this.l == 0) {
                title = this.a_11.texts[this.o + 1 + 4];
            } else {
                title = new StringBuffer().append(this.a_11.texts[this.o + 1 + 5]).append(((Seat)this.a_9.elementAt(0)).stack).toString();
                this.n = 1;
            }

            char[] chars = new char[title.length()];
            title.getChars(0, title.length(), chars, 0);
            int boxWidth = this.a(chars) + 20;
            // Four rows for the action menu, three for amount entry.
            int boxHeight = this.a_14.getFont().getHeight() * (4 - this.l);
            this.a_14.setClip(0, 0, this.getWidth(), this.getHeight());
            this.a_14.setColor(1722491);
            this.a_14.fillRect(this.getWidth() / 2 - boxWidth / 2, this.getHeight() / 2 - boxHeight / 2, boxWidth, boxHeight);
            this.a_14.setColor(3308749);
            this.a_14.drawRect(this.getWidth() / 2 - boxWidth / 2 + 1, this.getHeight() / 2 - boxHeight / 2 + 1, boxWidth - 1, boxHeight - 1);
            this.a_14.setColor(795452);
            this.a_14.drawRect(this.getWidth() / 2 - boxWidth / 2, this.getHeight() / 2 - boxHeight / 2, boxWidth, boxHeight);
            int left = this.getWidth() / 2 - boxWidth / 2;
            int lineY = this.getHeight() / 2 - boxHeight / 2;
            // Highlight of the selected row
            this.a_14.setColor(16580352);
            this.a_14.drawRect(left + 2, lineY + this.a_14.getFont().getHeight() * this.n + 2, boxWidth - 4, this.a_14.getFont().getHeight() - 4);
            this.a_14.setColor(14440448);
            this.a_14.drawRect(left + 3, lineY + this.a_14.getFont().getHeight() * this.n + 3, boxWidth - 4, this.a_14.getFont().getHeight() - 4);
            this.a_14.setColor(16760832);
            this.a_14.fillRect(left + 3, lineY + this.a_14.getFont().getHeight() * this.n + 3, boxWidth - 4, this.a_14.getFont().getHeight() - 4);
            if(this.l == 0) {
                this.a_14.setColor(16777215);
                this.a_14.drawString(this.a_11.texts[this.o + 1 + 4], left + boxWidth / 2, lineY, 17);
                lineY += this.a_14.getFont().getHeight();
                this.a_14.setColor(795452);
                this.a_14.drawLine(left, lineY, left + boxWidth, lineY);
                this.a_14.setColor(3308749);
                this.a_14.drawLine(left, lineY + 1, left + boxWidth, lineY + 1);
                this.a_14.setColor(16777215);
                this.a_14.drawString(this.e_3?this.a_11.texts[this.o + 1 + 67]:this.a_11.texts[this.o + 1 + 6], left + boxWidth / 2, lineY, 17);
                lineY += this.a_14.getFont().getHeight();
                this.a_14.setColor(795452);
                this.a_14.drawLine(left, lineY, left + boxWidth, lineY);
                this.a_14.setColor(3308749);
                this.a_14.drawLine(left, lineY + 1, left + boxWidth, lineY + 1);
                this.a_14.setColor(16777215);
                // Shows the check text when nothing is owed in an unopened round, otherwise the
                // call text.
                this.a_14.drawString(this.b_6() - this.a_10.bet == 0 && this.e_3?this.a_11.texts[this.o + 1 + 7]:this.a_11.texts[this.o + 1 + 8], left + boxWidth / 2, lineY, 17);
                lineY += this.a_14.getFont().getHeight();
                this.a_14.setColor(795452);
                this.a_14.drawLine(left, lineY, left + boxWidth, lineY);
                this.a_14.setColor(3308749);
                this.a_14.drawLine(left, lineY + 1, left + boxWidth, lineY + 1);
                this.a_14.setColor(16777215);
                this.a_14.drawString(this.a_11.texts[this.o + 1 + 9], left + boxWidth / 2, lineY, 17);
                this.a_14.setColor(3308749);
                this.a_14.drawLine(left, lineY + 1, left + boxWidth, lineY + 1);
            } else {
                this.a_14.setColor(16777215);
                this.a_14.drawString(this.a_11.texts[this.o + 1 + 10], left + boxWidth / 2, lineY, 17);
                lineY += this.a_14.getFont().getHeight();
                this.a_14.setColor(795452);
                this.a_14.drawLine(left, lineY, left + boxWidth, lineY);
                this.a_14.setColor(3308749);
                this.a_14.drawLine(left, lineY + 1, left + boxWidth, lineY + 1);
                this.a_14.setColor(16777215);
                // At the call amount the row shows the call text instead of a number.
                if(this.m == this.b_6() - ((Seat)this.a_9.elementAt(0)).bet) {
                    this.a_14.drawString(this.a_11.texts[this.o + 1 + 8], left + boxWidth / 2, lineY, 17);
                } else {
                    this.a_14.drawString(new StringBuffer().append(this.a_11.texts[this.o + 1 + 5]).append(this.m).toString(), left + boxWidth / 2, lineY, 17);
                }

                lineY += this.a_14.getFont().getHeight();
                this.a_14.setColor(795452);
                this.a_14.drawLine(left, lineY, left + boxWidth, lineY);
                this.a_14.setColor(3308749);
                this.a_14.drawLine(left, lineY + 1, left + boxWidth, lineY + 1);
                this.a_14.setColor(16777215);
                this.a_14.drawString(this.a_11.texts[this.o + 1 + 11], left + boxWidth / 2, lineY, 17);
                lineY += this.a_14.getFont().getHeight();
                this.a_14.setColor(795452);
                this.a_14.drawLine(left, lineY, left + boxWidth, lineY);
                this.a_14.setColor(3308749);
                this.a_14.drawLine(left, lineY + 1, left + boxWidth, lineY + 1);
            }

        } else {
            if(this.u == 0) {
                this.x();
            }

        }
    }

    /**
     * Folded seats get the overlay /p<seat>f.png, loaded on every call.
     */
    public final void a(int seat, int left, int top) {
        if(!this.a_18(seat)) {
            Image image = a_22(new StringBuffer().append("/p").append(seat).append("f.png").toString());
            this.a_14.setClip(0, 0, this.getWidth(), this.getHeight());
            this.a_14.drawImage(image, left, top, 0);
            System.gc();
        }
    }

    public final void n() {
        // Right-aligned at 7 pixels per digit: the pot at y 0, the amount to call at y 8.
        this.b(this.w, this.getWidth() - String.valueOf(this.w).length() * 7, 0);
        int toCall = this.a_12();
        this.b(toCall, this.getWidth() - String.valueOf(toCall).length() * 7, 8);
    }

    /**
     * Amount the human must add to call; 0 when seat 0 is all in.
     */
    public final int a_12() {
        if(!this.b_8(0)) {
            int bet = ((Seat)this.a_9.elementAt(0)).bet;
            return this.b_6() - bet;
        } else {
            return 0;
        }
    }

    public final void o() {
        this.a_14.setClip(0, 0, this.getWidth(), this.getHeight());
        if(this.a_18(0) && this.s <= 2 && this.d_3) {
            this.a_14.drawImage(this.a, this.getWidth() / 2, this.getHeight() - 72, 33);
        } else {
            this.a(1, 0, this.getHeight() - 31 - 48);
            this.a(2, this.getWidth() / 4, this.getHeight() - 66 - 45);
            this.a(3, this.getWidth() / 4 * 3 - 30, this.getHeight() - 61 - 65);
            this.a(4, this.getWidth() - 40, this.getHeight() - 31 - 55);
        }

    }

    /**
     * Speech bubble for seat p holding a_5; any other seat leaves top at -50, off screen.
     */
    public final void p() {
        int left = 0;
        int top = -50;
        if(!this.a_5.equals("")) {
            this.a_14.setClip(0, 0, this.getWidth(), this.getHeight());
            char[] chars = new char[this.a_5.length()];
            switch(this.p) {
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
                    if(this.getWidth() - left < this.a(chars) + 6) {
                        left = this.getWidth() - (this.a(chars) + 6);
                    }

                    if(this.getHeight() > 160) {
                        top = this.getHeight() - 62 - 65 - 20;
                    } else {
                        top = this.getHeight() - 57 - 45 - 20;
                    }
                    break;
                case 4:
                    left = this.getWidth() - (this.a(chars) + 6);
                    top = this.getHeight() - 31 - 55 - 20;
            }

            this.a_14.setColor(0);
            this.a_14.fillRoundRect(left, top, this.a(chars) + 6, this.a_14.getFont().getHeight() + 6, 3, 3);
            this.a_14.setColor(16777215);
            this.a_14.fillRoundRect(left + 2, top + 2, this.a(chars) + 2, this.a_14.getFont().getHeight() + 2, 1, 1);
            this.a_14.setColor(0);
            this.a_14.drawString(this.a_5, left + 3, top + 3, 0);
        }

    }

    // Draws a card; red suits (1 and 2) use the lower half of the value strip.
    public final void a_13(int value, int suit, int left, int top) {
        this.a_14.setClip(left, top, this.g.getWidth(), this.g.getHeight());
        this.a_14.drawImage(this.g, left, top, 0);
        this.a(this.i, left + (this.g.getWidth() - this.i.getWidth() / 13) / 2, top + (this.g.getWidth() - this.i.getWidth() / 13) / 2, this.i.getWidth() / 13, this.i.getHeight() / 2, value * (this.i.getWidth() / 13), suit > 0 && suit < 3?this.i.getHeight() / 2:0, 0);
        this.a(this.h, left + (this.g.getWidth() - this.h.getWidth() / 4) / 2, top + this.g.getHeight() / 2 + 2, this.h.getWidth() / 4, this.h.getHeight(), suit * (this.h.getWidth() / 4), 0, 0);
    }

    /**
     * Chips the active seats could have in, each capped at limit; all-in seats count their bet as
     * it is.
     */
    public final int a_14(int limit) {
        int total = 0;

        for(int seat = 0; seat < this.a_9.size(); ++seat) {
            Seat player;
            if((player = (Seat)this.a_9.elementAt(seat)).inHand) {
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
    public final void q() {
        if(this.u != 0) {
            // An AI seat acts only while no banner is up (b_4) and only on frames where F is a
            // multiple of g_2. F is reset to 0 after each action and each deal, so AI actions come
            // g_2 frames apart.
            if(!this.b_4 && this.F % this.g_2 == 0) {
                // When the previous action ended the round, a_6 holds the turn change back one
                // pacing step, so that action stays visible before x() deals the next street.
                if(!this.a_6) {
                    Seat player = (Seat)this.a_9.elementAt(this.u);
                    int toCall = this.b_6() - player.bet;
                    int potRatio = 0;
                    // Read before this seat's action changes the bets and v.
                    boolean roundEnds = this.a_17();

                    try {
                        // potRatio is what the active seats could have in, each capped at this
                        // seat's bet, divided by the amount to call. With three seats covering 200
                        // each and 100 to call, it is 6. It stays 0 unless the bet is positive and
                        // larger than the amount to call.
                        if(toCall > 0 && player.bet > 0 && player.bet > toCall) {
                            potRatio = this.a_14(player.bet) / toCall;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    if(!player.allIn && player.inHand) {
                        this.p = this.u;
                        byte[] hand = this.g_2(player.cards);
                        int strength;
                        if(this.r != 0) {
                            strength = this.c_2(hand);
                        } else {
                            strength = this.b_2(hand);
                        }

                        int bet = 0;
                        // Any call up to the big blind k is taken when strength is above 10.
                        if(toCall <= this.k && strength > 10) {
                            bet = toCall;
                        }

                        // Failing this test means all in: strength above the seat's caution + 70 (caution is
                        // 10 to 30 from b(10, 30)), 90 or more, or above 60 on round 3. With caution 15,
                        // a strength of 86 goes all in.
                        if(strength <= player.caution + 70 && strength < 90 && (this.r != 3 || strength <= 60)) {
                            // Raises only before round 3 and only when strength beats potRatio.
                            // a_16 receives strength as allInValue.
                            if(strength > 65 && this.r != 3 && strength > potRatio) {
                                bet = this.a_16(toCall + this.x, player.stack, strength);
                            } else if(strength >= 10 && this.b(0, 10) == 1) {
                                bet = this.b_6() - player.bet;
                            } else if(this.e_3 && player.bet >= this.b_6()) {
                                bet = 0;
                            } else if(bet == 0 && !this.e_3) {
                                player.inHand = false;
                                this.a_5 = this.a_11.texts[this.o + 1 + 12];
                                --this.s;
                            } else {
                                bet = 0;
                            }
                        } else {
                            bet = player.stack;
                        }

                        // Tested again because the branch above may have folded this seat.
                        if(!player.allIn && player.inHand) {
                            if(this.e_3 && player.bet >= this.b_6()) {
                                bet = 0;
                            }

                            // Check label: nothing owed, the round unopened, and g_3 still true
                            // because nobody has raised or gone all in this round.
                            if(this.e_3 && this.g_3 && bet == 0 && player.bet == this.b_6()) {
                                this.a_5 = this.a_11.texts[this.o + 1 + 7];
                            } else if(bet < player.stack && player.stack != 0) {
                                if(player.inHand && bet == this.b_6() - player.bet) {
                                    this.a_5 = this.a_11.texts[this.o + 1 + 8];
                                    bet = this.b_6() - player.bet;
                                } else if(bet <= 0) {
                                    player.inHand = false;
                                    this.a_5 = this.a_11.texts[this.o + 1 + 12];
                                    --this.s;
                                } else {
                                    // A raise makes this seat the closing seat v, so every other
                                    // seat must act again.
                                    this.v = this.u;
                                    this.g_3 = false;
                                    // Uses offset 13 when this seat had already matched the high
                                    // bet, and 25 when it still owed chips.
                                    if(player.bet - this.b_6() == 0) {
                                        this.a_5 = new StringBuffer().append(this.a_11.texts[this.o + 1 + 13]).append(bet).toString();
                                    } else {
                                        this.a_5 = new StringBuffer().append(this.a_11.texts[this.o + 1 + 25]).append(bet).toString();
                                    }
                                }
                            } else {
                                // A bet at or above the stack is an all-in: allIn marks it, the bet
                                // becomes the whole stack, and this seat closes the round.
                                this.a_5 = this.a_11.texts[this.o + 1 + 4];
                                player.allIn = true;
                                this.v = this.u;
                                this.g_3 = false;
                                bet = player.stack;
                            }

                            if(this.e_3 && player.bet >= this.b_6()) {
                                bet = 0;
                            } else if(player.inHand && player.bet + bet - this.b_6() > 0) {
                                this.e_3 = false;
                            }

                            this.a(player, bet);
                            this.F = 0;
                        }
                    } else {
                        this.a_5 = "";
                        this.p = -1;
                    }

                    // roundEnds was read before this action changed v.
                    if(roundEnds) {
                        this.a_6 = true;
                    } else {
                        this.x();
                    }
                } else {
                    this.a_6 = false;
                    this.x();
                }
            }

        }
    }

    /**
     * Banner text for rounds 1 to 3; round 1 adds offset 15 when f_2 is 2.
     */
    public final String a_15() {
        switch(this.r) {
            case 1:
                return new StringBuffer().append(this.a_11.texts[this.o + 1 + 14]).append(this.f_2 == 2?this.a_11.texts[this.o + 1 + 15]:"").toString();
            case 2:
                return this.a_11.texts[this.o + 1 + 16];
            case 3:
                return this.a_11.texts[this.o + 1 + 17];
            default:
                return "";
        }
    }

    public final String b_5(int seat) {
        switch(seat) {
            case 0:
                return this.a_11.texts[this.o + 1 + 18];
            case 1:
                return this.a_11.texts[this.o + 1 + 19];
            case 2:
                return this.a_11.texts[this.o + 1 + 20];
            case 3:
                return this.a_11.texts[this.o + 1 + 21];
            case 4:
                return this.a_11.texts[this.o + 1 + 22];
            default:
                return this.a_11.texts[this.o + 1 + 23];
        }
    }

    /**
     * Highest bet among all seats, folded seats included.
     */
    public final int b_6() {
        int highest = 0;

        for(int seat = 0; seat < this.a_9.size(); ++seat) {
            Seat player = (Seat)this.a_9.elementAt(seat);
            if(highest < player.bet) {
                highest = player.bet;
            }
        }

        return highest;
    }

    // Clamps a bet between the minimum raise and the player's stack.
    public final int a_16(int amount, int stack, int allInValue) {
        int toCall = this.b_6() - ((Seat)this.a_9.elementAt(this.u)).bet;
        // An amount under toCall becomes a call. From toCall up to toCall + x - 1, toCall itself
        // included, it becomes the minimum raise toCall + x.
        if(amount < toCall) {
            amount = toCall;
        } else if(amount < toCall + this.x) {
            amount = toCall + this.x;
        }

        // The human passes -1, which a clamped amount (never below toCall, which is at least 0)
        // cannot equal. An AI seat passes its strength.
        int bet = amount == allInValue?stack:amount;
        // The bet is capped at the stack. x becomes the stack if that beats the minimum raise,
        // otherwise it falls back to the big blind k.
        if(bet > stack) {
            bet = stack;
            if(stack > toCall + this.x) {
                this.x = stack;
            } else {
                this.x = this.k;
            }
        } else if(bet >= toCall + this.x) {
            this.x = bet;
        }

        return bet;
    }

    public final void r() {
        char[] chars = new char[this.b_3.length()];
        this.b_3.getChars(0, this.b_3.length(), chars, 0);
        this.a_14.setClip(0, 0, this.getWidth(), this.getHeight());
        this.a_14.setColor(0);
        this.a_14.fillRect(0, this.getHeight() - 22, this.getWidth(), this.a_14.getFont().getHeight() + 4);
        this.a_14.setColor(16777215);
        int spacing = this.a(chars) + 20;

        // The text repeats every width + 20 pixels and moves 3 pixels left per frame. h_2 jumps
        // forward by that period once a copy has fully left the screen.
        for(int textX = this.h_2; textX < this.getWidth(); textX += spacing) {
            this.a_14.drawString(this.b_3, textX, this.getHeight() - 20, 0);
        }

        // Anchor 40 is BOTTOM | RIGHT, pinning the host image to the lower right corner.
        this.a_14.drawImage(this.c, this.getWidth(), this.getHeight(), 40);
        if(this.c_3 && this.i_2 != -1) {
            byte[] cards = ((Seat)this.a_9.elementAt(this.i_2)).cards;
            int top = this.getHeight() / 2 - this.g.getHeight() / 2;
            this.a_13(cards[0] % 13, cards[0] / 13, this.getWidth() / 2 - this.a_4, top);
            this.a_13(cards[1] % 13, cards[1] / 13, this.getWidth() / 2, top);
        }

        this.h_2 -= 3;
        if(this.h_2 < -this.a(chars)) {
            this.h_2 += this.a(chars) + 20;
        }

    }

    public final void s() {
        if(this.g.getHeight() < 22) {
            this.a_14.setClip(0, 0, this.getWidth(), this.getHeight());
            this.a_14.setColor(2426631);
            this.a_14.fillRect(0, this.getHeight() - 13, this.getWidth(), 13);
        }

        if(this.a_18(0)) {
            byte[] cards = ((Seat)this.a_9.elementAt(0)).cards;
            int column = 0;
            // b_2 is the shared x origin for rows of cards: s() sets 13 and t() sets 10, so each
            // drawer must set it before use.
            this.b_2 = 13;
            int top = this.getHeight() - this.g.getHeight() - 4;

            for(byte index = 0; index < cards.length; ++index) {
                this.a_13(cards[index] % 13, cards[index] / 13, column * this.a_4 + this.b_2, top);
                ++column;
            }
        }

        if(this.g.getHeight() > 22) {
            this.a_14.setClip(0, 0, this.getWidth(), this.getHeight());
            this.a_14.drawImage(this.j, this.a_4 + 11, this.getHeight() - this.j.getHeight(), 0);
        }

    }

    public final void t() {
        int column = 0;
        this.b_2 = 10;

        for(byte index = 0; index < this.q; ++index) {
            this.a_13(this.a_7[index] % 13, this.a_7[index] / 13, column * this.a_4 + this.b_2, 5);
            ++column;
        }

    }

    public final void u() {
        this.b(((Seat)this.a_9.elementAt(0)).stack, this.j.getWidth() + this.a_4 + 20, this.getHeight() - 12);
    }

    /**
     * Finds the smallest power of ten above value and passes a tenth of it as the leading place:
     * 4250 gives 10000, so drawing starts at 1000. For value 0 or below, divisor stays 1 and
     * nothing is drawn.
     */
    public final void b(int value, int left, int top) {
        int divisor;
        for(divisor = 1; value >= divisor; divisor *= 10) {
        }

        this.a(value, left, top, divisor / 10, this.d);
    }

    public final void v() {
        int left = 0;
        int top = 0;

        for(int seat = 1; seat < this.a_9.size(); ++seat) {
            Seat player = (Seat)this.a_9.elementAt(seat);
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

                // An empty stack shows an x, since b() draws nothing for 0.
                if(player.stack > 0) {
                    this.b(player.stack, left, top);
                } else {
                    this.a_14.setClip(0, 0, this.getWidth(), this.getHeight());
                    this.a_14.setColor(0);
                    this.a_14.drawString("x", left + 9, top - 9, 0);
                    this.a_14.drawString("x", left + 11, top - 7, 0);
                    this.a_14.setColor(16777215);
                    this.a_14.drawString("x", left + 10, top - 8, 0);
                }

                this.b(player.bet, left, top + 8);
            }
        }

    }

    public final void w() {
        this.ab();
        System.gc();
    }

    // Passes the turn to the next player, ending the betting round or the hand when due.
    public final void x() {
        // s counts seats that have not folded; with one left the hand is paid out at once.
        if(this.s <= 1) {
            this.a_2();
        } else {
            this.u = this.u < this.a_9.size() - 1?this.u + 1:0;
            // v is the closing seat. The turn returning to it means every seat has acted since the
            // last raise.
            if(this.u == this.v) {
                ++this.r;
                // y() returns the uncalled excess, then z() records stakes, both before the street
                // advances.
                this.y();
                this.z();
                // The next round starts left of the button t. Folded seats are skipped, and all-in
                // seats too while b_9() says betting is still possible. s is at least 2 here, so
                // the loop always finds a seat.
                this.u = this.t < this.a_9.size() - 1?this.t + 1:0;

                while(!this.a_18(this.u) || this.b_8(this.u) && !this.b_9()) {
                    this.u = this.u < this.a_9.size() - 1?this.u + 1:0;
                }

                this.v = this.u;
                // r reaches 4 after the last round, which means showdown.
                if(this.r >= 4) {
                    this.a_2();
                } else {
                    this.D();
                    this.F = 0;
                    // With f_2 above 0 a round banner pauses play, and A() runs when it is
                    // dismissed.
                    if(this.f_2 > 0) {
                        this.b_3 = this.a_15();
                        this.b_4 = true;
                        this.h(5);
                    } else {
                        if(!this.c_3) {
                            this.A();
                        }

                    }
                }
            } else {
                // Seats that cannot act are passed over recursively. With b_9() true every seat is
                // passed until the turn reaches v.
                if(!this.a_18(this.u) || this.b_8(this.u) || this.b_9()) {
                    this.x();
                }

            }
        }
    }

    /**
     * Tells whether the next seat able to act is the closing seat v, that is, whether the current
     * action ends the round.
     */
    public final boolean a_17() {
        int current = this.u;
        int next = current < this.a_9.size() - 1?current + 1:0;

        while(!this.a_18(next) || this.b_8(next) || this.b_9()) {
            next = next < this.a_9.size() - 1?next + 1:0;
        }

        if(next == this.v) {
            return true;
        } else {
            return false;
        }
    }

    // Returns the uncalled part of the highest bet to its owner.
    public final void y() {
        byte[] seats = new byte[this.a_9.size()];

        for(byte seat = 0; seat < this.a_9.size(); ++seat) {
            seats[seat] = seat;
        }

        // Seats are sorted by bet ascending. The highest is the top-most active seat, searched
        // down to index 1. The second is the top-most seat other than that one, folded or not.
        // Bets of 500 (active), 300 and 100 return 200 to the 500 seat.
        byte[] order = this.b(seats);
        byte highest = -1;
        byte secondHighest = -1;

        int index;
        for(index = this.a_9.size() - 1; index > 0; --index) {
            Seat player;
            if((player = (Seat)this.a_9.elementAt(order[index])).inHand) {
                highest = order[index];
                break;
            }
        }

        for(index = this.a_9.size() - 1; index > 0; --index) {
            if(order[index] != highest) {
                secondHighest = order[index];
                break;
            }
        }

        Seat top = (Seat)this.a_9.elementAt(highest);
        int excess = ((Seat)this.a_9.elementAt(highest)).bet - ((Seat)this.a_9.elementAt(secondHighest)).bet;
        top.stack += excess;
        top.bet -= excess;
    }

    /**
     * Records each seat's stake, while it is still 0, for active seats that are all in,
     * when b_9() holds, or when the river closes (r 4). stake = every seat's bet counted up to
     * its own, less c_3(). Example: A all in for 100, B all in for 300, C in for 300: c_3() is
     * 300, A gets 0, and B and C get 300 * 2 + 100 - 300 = 400.
     */
    public final void z() {
        for(int seat = 0; seat < this.a_9.size(); ++seat) {
            Seat player;
            if((player = (Seat)this.a_9.elementAt(seat)).inHand && (player.allIn || this.b_9() || this.r >= 4) && player.stake == 0) {
                player.stake = player.bet * this.c_4(player.bet) + this.b_7(player.bet) - this.c_3();
            }
        }

    }

    /**
     * The main pot: d_3() is the smallest bet among the seats still in the hand, which is also the
     * smallest all-in bet when there is one.
     */
    public final int c_3() {
        return this.d_3() * this.c_4(this.d_3()) + this.b_7(this.d_3());
    }

    /**
     * lowest == 0 also means "none found yet", so a seat in the hand with bet 0 is not counted.
     */
    public final int d_3() {
        int lowest = 0;

        for(int seat = 0; seat < this.a_9.size(); ++seat) {
            Seat player;
            if((player = (Seat)this.a_9.elementAt(seat)).inHand && (player.bet < lowest || lowest == 0)) {
                lowest = player.bet;
            }
        }

        return lowest;
    }

    /**
     * Money of folded seats, each counted up to limit, and of active seats that bet less than limit.
     */
    public final int b_7(int limit) {
        int total = 0;

        for(int seat = 0; seat < this.a_9.size(); ++seat) {
            Seat player;
            if(!(player = (Seat)this.a_9.elementAt(seat)).inHand || player.bet < limit) {
                total += player.bet > limit?limit:player.bet;
            }
        }

        return total;
    }

    /**
     * Active seats whose bet reaches amount.
     */
    public final int c_4(int amount) {
        int count = 0;

        for(int seat = 0; seat < this.a_9.size(); ++seat) {
            Seat player;
            if((player = (Seat)this.a_9.elementAt(seat)).inHand && player.bet >= amount) {
                ++count;
            }
        }

        return count;
    }

    public final boolean a_18(int seat) {
        return ((Seat)this.a_9.elementAt(seat)).inHand;
    }

    public final boolean b_8(int seat) {
        return ((Seat)this.a_9.elementAt(seat)).allIn;
    }

    /**
     * l 0 is the four-row action menu, with n selecting row 0 to 3. l 1 is amount entry, with m as
     * the amount.
     */
    public final void d(int keyCode) {
        if(this.g_3(keyCode)) {
            if(this.l == 0) {
                this.n = this.n < 3?this.n + 1:0;
            } else {
                // Down lowers m by one while above the minimum raise, otherwise it snaps to the
                // call amount. i_3 repeats this in e() every frame until the key is released.
                this.m = this.m > this.b_6() - ((Seat)this.a_9.elementAt(0)).bet + this.x?this.m - 1:this.b_6() - ((Seat)this.a_9.elementAt(0)).bet;
                this.i_3 = true;
            }
        }

        if(this.f_3(keyCode)) {
            if(this.l == 0) {
                this.n = this.n > 0?this.n - 1:3;
            } else {
                // Up from the call amount jumps straight to the minimum raise, then rises by one
                // up to the stack, repeating through h_3.
                if(this.m == this.b_6() - ((Seat)this.a_9.elementAt(0)).bet) {
                    this.m = this.b_6() - ((Seat)this.a_9.elementAt(0)).bet + this.x;
                } else {
                    this.m = this.m < ((Seat)this.a_9.elementAt(0)).stack?this.m + 1:this.m;
                }

                this.h_3 = true;
            }
        }

        if(this.i_2(keyCode)) {
            if(!this.b_4 && this.u == 0) {
                Seat player;
                if(this.l == 0) {
                    player = (Seat)this.a_9.elementAt(0);
                    switch(this.n) {
                        case 0:
                            // Row 0 puts in the whole stack and makes seat 0 the closing seat.
                            this.a(player, player.stack);
                            player.allIn = true;
                            this.v = 0;
                            this.g_3 = false;
                            this.e_3 = false;
                            break;
                        case 1:
                            // Row 1 opens amount entry at the minimum raise, or goes all in when
                            // that already reaches the stack.
                            this.m = this.b_6() - player.bet + this.x;
                            if(this.m >= player.stack) {
                                player.allIn = true;
                                this.g_3 = false;
                                this.v = 0;
                                this.a(player, player.stack);
                                this.e_3 = false;
                            } else {
                                this.l = 1;
                            }
                            break;
                        case 2:
                            int toCall;
                            // Row 2 calls, or checks when nothing is owed and leaves the round
                            // unopened. Owing the stack or more turns it into an all-in for the stack.
                            if((toCall = this.b_6() - player.bet) >= player.stack) {
                                player.allIn = true;
                                toCall = player.stack;
                            }

                            if(toCall > 0) {
                                this.e_3 = false;
                                this.a(player, toCall);
                            }
                            break;
                        case 3:
                            player.inHand = false;
                            --this.s;
                            // Folding lowers s and sets the pacing g_2 to 10.
                            this.a(10);
                    }

                    if(this.l == 0) {
                        this.y = this.e_3();
                        this.x();
                    }
                } else {
                    player = (Seat)this.a_9.elementAt(0);
                    this.l = 0;
                    // With -1 as allInValue the amount is only clamped, never turned into an
                    // all-in.
                    this.z = this.a_16(this.m, player.stack, -1);
                    if(this.z != 0) {
                        this.e_3 = false;
                        if(this.z > this.b_6() - player.bet) {
                            this.v = 0;
                        }
                    }

                    if(this.z >= player.stack) {
                        player.allIn = true;
                    }

                    this.a(player, this.z);
                    this.y = this.e_3();
                    this.x();
                }

                // The highlight returns to row 3 after every action.
                this.n = 3;
            } else {
                // While a banner is up, fire dismisses it.
                if(this.b_4) {
                    this.A();
                }
            }
        }

    }

    /**
     * Runs when a banner is dismissed: it shows a pending made-hand banner, starts a new hand
     * after a showdown, or lets play run on when nobody can bet.
     */
    public final void A() {
        this.l = 0;
        this.c = null;
        System.gc();
        if(this.f_3) {
            this.b_3 = new StringBuffer().append(this.a_11.texts[this.o + 1 + 24]).append(this.a_7(this.d(this.a_19()))).toString();
            this.b_4 = true;
            this.h(5);
            this.f_3 = false;
        } else {
            this.b_4 = false;
        }

        if(this.c_3) {
            this.B();
        } else {
            if(this.b_9()) {
                this.x();
            }

        }
    }

    public final byte[] a_19() {
        return this.g_2(((Seat)this.a_9.elementAt(0)).cards);
    }

    /**
     * Hole cards followed by the q board cards dealt so far: 2 cards preflop, 5 on the flop, 7 on
     * the river. The array is new each call, so sorting it leaves the seat's cards untouched.
     */
    public final byte[] g_2(byte[] holeCards) {
        byte[] hand = new byte[2 + this.q];
        hand[0] = holeCards[0];
        hand[1] = holeCards[1];

        for(int index = 0; index < this.q; ++index) {
            hand[index + 2] = this.a_7[index];
        }

        return hand;
    }

    public final void B() {
        this.a(20);

        for(int seat = 0; seat < this.a_9.size(); ++seat) {
            Seat player;
            (player = (Seat)this.a_9.elementAt(seat)).bet = 0;
            player.allIn = false;
            player.inHand = true;
            player.stake = 0;
            player.cards = new byte[2];
            // Stacks under 500 are topped back up to d_2 (2000).
            if(player.stack < 500) {
                player.stack = this.d_2;
            }
        }

        this.e_2 = 0;
        this.w = 0;
        this.s = this.a_9.size();
        this.y = this.e_3();
        // The button moves, u goes to the seat after it, D() deals, and C() posts the small blind
        // at u and the big blind at the next seat. u then steps once more so the seat after the
        // big blind acts first and becomes v.
        this.t = this.t < this.a_9.size() - 1?this.t + 1:0;
        this.u = this.t < this.a_9.size() - 1?this.t + 1:0;
        this.g_3 = true;
        this.q = 0;
        this.r = 0;
        this.a_5 = "";
        this.l = 0;
        this.n = 3;
        this.c_3 = false;
        this.D();
        this.C();
        this.u = this.u < this.a_9.size() - 1?this.u + 1:0;
        this.v = this.u;
    }

    public final void C() {
        this.a((Seat)this.a_9.elementAt(this.u), this.j_2);
        this.u = this.u < this.a_9.size() - 1?this.u + 1:0;
        this.a((Seat)this.a_9.elementAt(this.u), this.k);
    }

    /**
     * Moves amount from the stack into the seat's bet and the pot w.
     */
    public final void a(Seat player, int amount) {
        player.stack -= amount;
        player.bet += amount;
        this.w += amount;
    }

    public final int e_3() {
        if(this.r != 0) {
            return this.c_2(this.a_19());
        } else {
            return this.b_2(this.a_19());
        }
    }

    // Deals the cards of the current betting round.
    public final void D() {
        switch(this.r) {
            case 0:
                this.e_3 = false;
                this.k();
                this.q = 0;
                // Board cells hold -1 until dealt; q tells how many are valid.
                this.a_7 = null;
                System.gc();
                System.out.println("*****");
                this.a_7 = new byte[5];

                for(int index = 0; index < this.a_7.length; ++index) {
                    this.a_7[index] = -1;
                }

                // Each seat takes both its cards before the next seat is dealt.
                for(int seat = 0; seat < this.a_9.size(); ++seat) {
                    Seat player = (Seat)this.a_9.elementAt(seat);

                    for(byte card = 0; card < player.cards.length; ++card) {
                        player.cards[card] = this.a_8();
                        System.out.println(this.a_20(player.cards[card]));
                    }
                }

                // With f_2 2 the deal also shows c_5's remark on the human's hole cards.
                if(this.f_2 == 2) {
                    this.b_3 = this.c_5();
                    if(!this.b_3.equals("")) {
                        this.b_4 = true;
                        this.h(5);
                    } else {
                        this.b_4 = false;
                    }
                }
                break;
            case 1:
                this.e_3 = true;
                this.q = 3;
                // One card is drawn and discarded first, here and before the turn and river.
                this.a_8();

                for(byte index = 0; index < this.q; ++index) {
                    this.a_7[index] = this.a_8();
                    System.out.println(this.a_20(this.a_7[index]));
                }

                // If the seat to act cannot act, the turn passes on.
                if(!this.a_18(this.u) || this.b_8(this.u)) {
                    this.x();
                }
                break;
            case 2:
                this.e_3 = true;
                this.q = 4;
                this.a_8();
                this.a_7[3] = this.a_8();
                System.out.println(this.a_20(this.a_7[3]));
                break;
            case 3:
                this.e_3 = true;
                this.q = 5;
                this.a_8();
                this.a_7[4] = this.a_8();
                System.out.println(this.a_20(this.a_7[4]));
        }

        this.F = 0;
        this.a_5 = "";
        this.p = -1;
        this.g_3 = true;
        // The minimum raise returns to the big blind each round.
        this.x = this.k;
        if(this.a_18(0)) {
            this.y = this.e_3();
            int category;
            // f_3 asks A() for the made-hand banner when the human's category beats the best so
            // far this hand (e_2, reset in B()) and is at least a pair.
            if((category = this.d(this.a_19())) > this.e_2 && category >= 5) {
                this.f_3 = true;
                this.e_2 = category;
            }
        }

    }

    public final void a(Image image, int left, int top, int width, int height, int offsetX, int offsetY, int anchor) {
        this.a_14.setClip(left, top, width, height);
        this.a_14.drawImage(image, left - offsetX, top - offsetY, anchor);
    }

    public final void E() {
        if(this.a_18(0) && this.getHeight() > 160) {
            // Each star stands for 20 points. The first y / 20 stars use the frame at offset 11 in
            // f and the rest the frame at offset 0; the next star shows offset 11 clipped to y %
            // 20 pixels. y 47 gives two stars and 7 pixels of a third.
            int fullStars = this.y / 20;
            int partial = this.y % 20;

            int star;
            for(star = fullStars; star < 5; ++star) {
                this.a(this.f, 5 + star * 11, 40, 11, 11, 0, 0, 0);
            }

            for(star = 0; star < fullStars; ++star) {
                this.a(this.f, 5 + star * 11, 40, 11, 11, 11, 0, 0);
            }

            this.a(this.f, 5 + fullStars * 11, 40, partial, 11, 11, 0, 0);
            if(this.y == 100) {
                this.a_14.setClip(0, 0, this.getWidth(), this.getHeight());
                this.a_14.drawImage(this.b, 47, 38, 0);
            }
        }

    }

    public final void F() {
        int left = 0;
        int top = 0;
        if(this.getHeight() > 160) {
            // Above 160 pixels of height each active AI seat gets its own two-line box.
            for(int seat = 1; seat < this.a_9.size(); ++seat) {
                Seat player;
                if((player = (Seat)this.a_9.elementAt(seat)).inHand) {
                    switch(seat) {
                        case 1:
                            left = 10;
                            top = this.getHeight() - 31 - 48 + 20 - this.a_14.getFont().getHeight() * 2 - 5;
                            break;
                        case 2:
                            left = this.getWidth() / 4 + 10;
                            top = this.getHeight() - 62 - 45 + 20 - this.a_14.getFont().getHeight() * 2 - 5;
                            break;
                        case 3:
                            left = this.getWidth() / 4 * 3 - 30 + 10;
                            top = this.getHeight() - 62 - 65 + 20 - this.a_14.getFont().getHeight() * 2 - 5;
                            break;
                        case 4:
                            left = this.getWidth() - 40;
                            top = this.getHeight() - 31 - 55 + 40 - this.a_14.getFont().getHeight() * 2 - 5;
                    }

                    this.a(player.cards, left, top);
                }
            }

        } else {
            // Smaller screens show all AI hole cards in one strip, one column per seat at width /
            // 5 * seat - 10.
            top = this.getHeight() / 2 - (this.a_14.getFont().getHeight() * 2 + 4) / 2;
            this.a_14.setClip(0, 0, this.getWidth(), this.getHeight());
            this.a_14.setColor(7929856);
            this.a_14.fillRoundRect(-2, top - 2, this.getWidth(), this.a_14.getFont().getHeight() * 2 + 4, 3, 3);
            this.a_14.setColor(14342874);
            this.a_14.fillRoundRect(0, top, this.getWidth() - 4, this.a_14.getFont().getHeight() * 2, 3, 3);
            this.a_14.setColor(16777215);
            this.a_14.fillRoundRect(2, top + 2, this.getWidth() - 8, 6, 2, 2);
            this.a_14.setColor(7929856);
            ++top;

            for(int seat = 1; seat < this.a_9.size(); ++seat) {
                Seat player = (Seat)this.a_9.elementAt(seat);
                int column = this.getWidth() / 5 * seat - 10;
                if(player.inHand) {
                    this.a_14.drawString(this.a_20(player.cards[0]), column, top, 0);
                    this.a_14.drawString(this.a_20(player.cards[1]), column, top + this.a_14.getFont().getHeight(), 0);
                } else {
                    this.a_14.drawString("X", column, top, 0);
                    this.a_14.drawString("X", column, top + this.a_14.getFont().getHeight(), 0);
                }
            }

        }
    }

    public final void a(byte[] cards, int left, int top) {
        this.a_14.setClip(0, 0, this.getWidth(), this.getHeight());
        this.a_14.setColor(7929856);
        this.a_14.fillRoundRect(left - 2, top - 2, 44, this.a_14.getFont().getHeight() * 2 + 4, 3, 3);
        this.a_14.setColor(14342874);
        this.a_14.fillRoundRect(left, top, 40, this.a_14.getFont().getHeight() * 2, 3, 3);
        this.a_14.setColor(16777215);
        this.a_14.fillRoundRect(left + 2, top + 2, 36, 6, 2, 2);
        this.a_14.setColor(7929856);
        this.a_14.drawString(this.a_20(cards[0]), left + 2, top, 0);
        this.a_14.drawString(this.a_20(cards[1]), left + 2, top + this.a_14.getFont().getHeight(), 0);
    }

    /**
     * True when at most one seat can still act. Each active, not-all-in seat counts 1, plus 1 more
     * if it still owes chips. Two matched seats give 2 (false), one matched seat against all-in
     * players gives 1 (true), and a single seat that owes gives 2 (false).
     */
    public final boolean b_9() {
        int open = 0;

        for(int seat = 0; seat < this.a_9.size(); ++seat) {
            Seat player;
            if((player = (Seat)this.a_9.elementAt(seat)).inHand && !player.allIn) {
                ++open;
                if(player.bet < this.b_6()) {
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

    public final String a_20(byte card) {
        String text = "";
        int value;
        if((value = this.a(card) + 2) < 11) {
            text = new StringBuffer().append(text).append(value).append("").toString();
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

        switch(b(card)) {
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
     * Writes the stacks in the same "n;" format that a(String) reads.
     */
    public final String b_10() {
        String text = "";

        for(int seat = 0; seat < this.a_9.size(); ++seat) {
            Seat player = (Seat)this.a_9.elementAt(seat);
            text = new StringBuffer().append(text).append(player.stack).append(";").toString();
        }

        return text;
    }

    /**
     * Reads one ';'-terminated number per seat (59 is ';') until the text is one character or
     * less. A piece that fails to parse, or a missing ';', gives that seat 2000. After a missing
     * ';' the text stops shrinking, so every later seat also gets 2000.
     */
    public final void a(String money) {
        for(int seat = 0; money.length() > 1 && seat < this.a_9.size(); ++seat) {
            try {
                String value = money.substring(0, money.indexOf(59));
                ((Seat)this.a_9.elementAt(seat)).stack = Integer.parseInt(value);
                money = money.substring(money.indexOf(59) + 1, money.length());
            } catch (Exception exception) {
                ((Seat)this.a_9.elementAt(seat)).stack = 2000;
            }
        }

    }

    // Remark on notable starting hands of the human player.
    public final String c_5() {
        // hole[0] holds the lower rank, and rank r is value r + 2, so ranks 0 and 5 are a 2 and a
        // 7. Specific pairs are tested before the general pair, and the King and Ace pairs pick
        // one of two remarks at random.
        byte[] hole = this.f_2(((Seat)this.a_9.elementAt(0)).cards);
        if(this.a(hole[0]) == 0 && this.a(hole[1]) == 5) {
            this.f_3 = false;
            return this.a_11.texts[this.o + 1 + 30];
        } else if(this.a(hole[0]) == 6 && this.a(hole[1]) == 6) {
            this.f_3 = false;
            return this.a_11.texts[this.o + 1 + 31];
        } else if(this.a(hole[0]) == 9 && this.a(hole[1]) == 11) {
            this.f_3 = false;
            return this.a_11.texts[this.o + 1 + 32];
        } else if(this.a(hole[0]) == 0 && this.a(hole[1]) == 8) {
            this.f_3 = false;
            return this.a_11.texts[this.o + 1 + 33];
        } else if(this.a(hole[0]) == 9 && this.a(hole[1]) == 9) {
            this.f_3 = false;
            return this.a_11.texts[this.o + 1 + 34];
        } else if(this.a(hole[0]) == 11 && this.a(hole[1]) == 11) {
            if(this.b(0, 1) == 1) {
                this.f_3 = false;
                return this.a_11.texts[this.o + 1 + 35];
            } else {
                this.f_3 = false;
                return this.a_11.texts[this.o + 1 + 36];
            }
        } else if(this.a(hole[0]) == 12 && this.a(hole[1]) == 12) {
            if(this.b(0, 1) == 1) {
                this.f_3 = false;
                return this.a_11.texts[this.o + 1 + 37];
            } else {
                this.f_3 = false;
                return this.a_11.texts[this.o + 1 + 38];
            }
        } else if(this.a(hole[0]) == this.a(hole[1])) {
            if(this.b(0, 1) == 1) {
                this.f_3 = false;
                return this.a_11.texts[this.o + 1 + 39];
            } else {
                this.f_3 = false;
                return this.a_11.texts[this.o + 1 + 40];
            }
        } else {
            return "";
        }
    }

    public final void e(int state) {
        switch(state) {
            case 11:
                this.g();
        }

    }

    public final void a_21(int state, int keyCode) {
        switch(state) {
            case 11:
                this.c(keyCode);
        }

    }

    public final void f(int state) {
        switch(state) {
            case 11:
                this.h();
        }

    }

    public final void g(int state) {
        switch(state) {
            case 11:
                this.i();
        }

    }

    public final void G() {
        this.a_23((byte)11);
    }

    public final void h(int host) {
        this.c = a_22(new StringBuffer().append("/host").append(host).append(".png").toString());
        System.gc();
    }

    public static void H() {
        System.gc();
    }

    /**
     * Inclusive on both ends: b(1, 4) yields 1, 2, 3 or 4.
     */
    public final int b(int min, int max) {
        return min + Math.abs(this.a_15.nextInt()) % (1 + max - min);
    }

    public final void I() {
        this.A = 0;
        this.k_2 = a_22("/ad.png");
        this.l_2 = a_22("/arw.png");
        this.m_2 = a_22("/logo.png");
    }

    public final void J() {
        this.k_2 = null;
        this.m_2 = null;
        System.gc();
    }

    public final void K() {
        if(this.c_5 == null) {
            this.c_5 = "/bg.png";
        }

        try {
            Image tile = a_22(this.c_5);
            this.k_2 = Image.createImage(this.getWidth(), this.getHeight());
            Graphics graphics = this.k_2.getGraphics();

            // Tiles step one pixel less than their size, so neighbours overlap. A tile taller than
            // the screen is drawn once per column, centred vertically (anchor 6 is VCENTER |
            // LEFT).
            for(int x = 0; x < this.getWidth(); x += tile.getWidth() - 1) {
                if(this.getHeight() > tile.getHeight()) {
                    for(int y = 0; y < this.getHeight(); y += tile.getHeight() - 1) {
                        graphics.drawImage(tile, x, y, 0);
                    }
                } else {
                    graphics.drawImage(tile, x, this.getHeight() / 2, 6);
                }
            }

            System.gc();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    public final void L() {
        this.c_5 = "/bg.png";
        this.K();
        Graphics graphics;
        (graphics = this.k_2.getGraphics()).drawImage(a_22("/splash.png"), this.getWidth() / 2, this.getHeight() / 2, 3);
        System.gc();
        if(this.getHeight() > 170) {
            graphics.drawImage(a_22("/logo.png"), 3, this.getHeight() - 3, 36);
        }

        System.gc();
    }

    public final void M() {
        a_22("/cube.png");
        this.m_2 = a_22("/logo.png");
        this.K();
        this.C = 0;
        this.M = 3;
        this.N = 4;
    }

    public final void N() {
        this.k_2 = null;
        this.m_2 = null;
        System.gc();
    }

    public final void O() {
        this.k_2 = null;
        this.m_2 = null;
        System.gc();
    }

    public static Image a_22(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public final void run() {
        this.I();
        this.X();

        while(this.j_3) {
            // b_7, c_4 and d_4 here are the static long timers, not the methods with those names.
            // A frame runs only once a_13 ms have passed since the last one, and exceptions from a
            // frame are printed without ending the loop.
            c_4 = System.currentTimeMillis();
            d_4 = c_4 - b_7;
            if(d_4 >= a_13) {
                b_7 = c_4;

                try {
                    switch(this.c_6) {
                        case 0:
                            break;
                        case 1:
                            this.S();
                            break;
                        case 2:
                            this.d();
                            this.l();
                            break;
                        case 3:
                            this.V();
                            break;
                        case 4:
                            this.W();
                            break;
                        case 6:
                            this.U();
                            break;
                        case 99:
                            // F doubles as the loading counter. After 100 frames the loading
                            // images are released and state 0 follows; X() draws the bar at F /
                            // 100 of the width.
                            ++this.F;
                            this.X();
                            if(this.F >= 100) {
                                this.J();
                                this.a_23((byte)0);
                            }
                            break;
                        default:
                            this.f(this.c_6);
                    }

                    // l_2 is not drawn in states 4 and 99.
                    if(this.c_6 != 4 && this.c_6 != 99) {
                        this.P();
                    }

                    // V() sets k_3 when the transition finishes; c_6 then takes the target e_5.
                    if(this.k_3) {
                        this.ac();
                        this.k_3 = false;
                    }

                    this.flush();
                    Thread.sleep(2L);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    public final void P() {
        this.a_14.setClip(0, 0, this.getWidth(), this.getHeight());
        this.a_14.drawImage(this.l_2, this.getWidth() - 3, this.getHeight() - 3, 40);
    }

    public final void Q() {
        this.a_14.setClip(0, 0, this.getWidth(), this.getHeight());
        this.a_14.setColor(this.A);
        this.a_14.fillRect(0, 0, this.getWidth(), this.getHeight());
        this.a_14.drawImage(this.k_2, this.getWidth() / 2, this.getHeight() / 2, 3);
    }

    // Draws a number with a strip of ten digit images.
    public final void a(int value, int left, int top, int divisor, Image digits) {
        int digitX = left;

        while(divisor >= 1) {
            int quotient = value / divisor;
            // (value / divisor) mod 10 without %. Each digit frame is width / 10 wide, and the
            // next digit starts one pixel closer, so neighbours overlap by a pixel.
            int digit = quotient - quotient / 10 * 10;
            this.a_14.setClip(digitX, top, digits.getWidth() / 10, digits.getHeight());
            this.a_14.drawImage(digits, digitX - digit * (digits.getWidth() / 10), top, 0);
            divisor /= 10;
            digitX += digits.getWidth() / 10 - 1;
        }

    }

    public final void R() {
        this.Q();
    }

    public final void S() {
        this.Q();
        this.a_14.setColor(0);
        this.H = 20;
        this.a(this.a_11.texts[this.N + 9], 14591744, 15856644, -15, 10, this.getWidth() + 20, 17, 10628608);
        this.a(this.a_11.texts[this.C], 14591744, 15856644, this.H + 1, 45, this.getWidth(), 17, 10628608);
        int item = this.C == this.M - 1?0:this.C + 1;
        int itemY = 65;
        this.H = 26;

        while(item != this.C) {
            this.a_14.setColor(0);
            this.a_14.drawString(this.a_11.texts[item], this.H + 1, itemY + 1, 0);
            this.a_14.setColor(16777215);
            this.a_14.drawString(this.a_11.texts[item], this.H, itemY, 0);
            ++item;
            itemY += 17;
            if(item >= this.M) {
                item = 0;
            }
        }

        this.T();
    }

    public final void T() {
        if(this.getHeight() > 170) {
            this.a_14.drawImage(this.m_2, 2, this.getHeight() - 2, 36);
        }

    }

    public final void a(String text, int fill, int highlight, int left, int top, int width, int height, int textColor) {
        this.a_14.setClip(0, 0, this.getWidth(), this.getHeight());
        this.a_14.setColor(2236962);
        this.a_14.fillRoundRect(left + 3, top + 4, width, height, 5, 5);
        this.a_14.setColor(12303291);
        this.a_14.fillRoundRect(left, top, width, height, 5, 5);
        this.a_14.setColor(fill);
        this.a_14.fillRoundRect(left + 1, top + 1, width, height - 1, 5, 5);
        this.a_14.setColor(highlight);
        this.a_14.fillRoundRect(left + 6, top + 2, width, height - 8, 3, 3);
        this.a_14.setColor(0);
        this.a_14.drawString(text, 28, top, 0);
        this.a_14.setColor(textColor);
        this.a_14.drawString(text, 28, top - 1, 0);
    }

    public final void U() {
        this.Q();
        // The black copy is drawn first, one pixel right and down of the white text. L scrolls by
        // 15 per key in i().
        this.a(this.a_11.texts[this.N + 8], 0, 6, this.L + 1, this.G);
        this.a(this.a_11.texts[this.N + 8], 16777215, 5, this.L, this.G);
    }

    // Screen transition: a curtain slides up, the screens are swapped, and it slides down again.
    public final void V() {
        if(this.I == 0) {
            // J moves 10 pixels per frame. Once it passes 0, Y() swaps resources and the target
            // screen is drawn. Past the screen height, k_3 ends the transition.
            this.J -= 10;
            if(this.J < 0) {
                this.I = 1;
                this.Y();
                this.h_4 = this.e_5;
            } else {
                this.h_4 = this.d_6;
            }
        } else {
            this.J += 10;
            this.h_4 = this.e_5;
            if(this.J > this.getHeight()) {
                this.I = 0;
                this.k_3 = true;
            }
        }

        switch(this.h_4) {
            case 0:
                this.R();
                break;
            case 1:
                --this.K;
                this.S();
                break;
            case 2:
                this.l();
                break;
            // Falls through to f(), which acts only for state 11.
            case 6:
                this.U();
            default:
                this.f(this.h_4);
        }

        this.a_14.setClip(0, 0, this.getWidth(), this.getHeight() + 20);
        this.a_14.setColor(this.B);
        this.a_14.fillRect(0, this.J, this.getWidth(), this.getHeight() + 20);
    }

    public final synchronized void W() {
        this.Q();
        this.a_14.setColor(0);

        for(int lineY = 0; lineY < this.getHeight(); lineY += 2) {
            this.a_14.drawLine(0, lineY, this.getWidth(), lineY);
        }

        this.H = 20;
        this.a(this.a_11.texts[this.N + 9], 870497, 4429790, -15, 10, this.getWidth() + 20, 17, 15909901);
        this.a(this.a_11.texts[this.D + this.N + 1], 870497, 4429790, this.H + 1, 45, this.getWidth(), 17, 16777215);
        int item = this.D == this.E - 1?0:this.D + 1;
        int itemY = 65;
        this.H = 26;

        while(item != this.D) {
            // Row 1 is drawn only when paused from the game, matching l().
            if(this.f_4 == 2 || this.f_4 != 2 && item != 1) {
                this.a_14.setColor(0);
                this.a_14.drawString(this.a_11.texts[item + this.N + 1], this.H + 1, itemY, 0);
                this.a_14.setColor(16777215);
                this.a_14.drawString(this.a_11.texts[item + this.N + 1], this.H, itemY, 0);
                itemY += 17;
            }

            ++item;
            if(item >= this.E) {
                item = 0;
            }
        }

    }

    public final void X() {
        this.Q();
        this.a(this.a_11.texts[this.N + 6], 16777215, 2, 2, this.G);
        this.a_14.setColor(0);
        this.a_14.fillRect(0, this.getHeight() - 9, this.getWidth(), 9);
        this.a_14.setColor(16231702);
        this.a_14.fillRoundRect(5, this.getHeight() - 8, (this.getWidth() - 10) * this.F / 100, 5, 2, 2);
        this.a_14.setColor(16510105);
        this.a_14.drawLine(7, this.getHeight() - 7, (this.getWidth() - 10) * this.F / 100, this.getHeight() - 7);
        this.a_14.setColor(16670467);
        this.a_14.drawLine(7, this.getHeight() - 5, (this.getWidth() - 10) * this.F / 100, this.getHeight() - 5);
        this.a_14.setColor(16777215);
        this.a_14.drawRoundRect(3, this.getHeight() - 10, this.getWidth() - 6, 9, 5, 5);
        this.a_14.drawImage(this.m_2, this.getWidth() / 2, this.getHeight() - 10, 33);
    }

    // Draws text wrapped at spaces to the given number of characters; '^' forces a line break.
    public final void a(String text, int color, int left, int top, int lineLength) {
        this.a_14.setColor(color);
        int start = 0;
        int lineY = top;
        short remaining = (short)text.length();

        // lastIndexOf looks back from start + lineLength for a space, and a '^' before that point
        // breaks earlier. With no space the line is cut at lineLength characters. Lines are 15
        // pixels apart.
        while(true) {
            short breakAt = (short)text.lastIndexOf(32, start + lineLength);
            short marker = (short)text.indexOf(94, start);
            if(remaining <= lineLength && marker == -1) {
                this.a_14.drawString(text.substring(start, start + remaining), left, lineY, 0);
                return;
            }

            if(marker != -1 && marker < breakAt) {
                breakAt = marker;
            }

            if(breakAt != -1) {
                this.a_14.drawString(text.substring(start, breakAt), left, lineY, 0);
                start = breakAt + 1;
                remaining = (short)(text.length() - start);
            } else {
                start += lineLength;
                this.a_14.drawString(text.substring(start - lineLength, start), left, lineY, 0);
                remaining = (short)(text.length() - start);
            }

            lineY += 15;
        }
    }

    /**
     * Releases what the old state d_6 loaded, then loads and draws the new state e_5. States other
     * than 0, 1, 2, 6 and 99 go through the state-11 dispatchers.
     */
    public final void Y() {
        switch(this.d_6) {
            case 0:
                this.O();
                break;
            case 1:
                this.N();
                break;
            case 2:
                H();
                break;
            case 6:
                this.aa();
                break;
            case 99:
                this.J();
                break;
            default:
                this.g(this.d_6);
        }

        switch(this.e_5) {
            case 0:
                this.L();
                this.R();
                break;
            case 1:
                this.M();
                this.S();
                break;
            case 2:
                this.c();
                this.l();
                break;
            case 6:
                this.Z();
                this.U();
                break;
            default:
                this.e(this.e_5);
        }

    }

    public final void Z() {
        this.K();
        this.L = 5;
    }

    public final void aa() {
        this.ab();
    }

    public final void ab() {
        this.k_2 = null;
        System.gc();
    }

    public final void ac() {
        this.c_6 = this.e_5;
    }

    /**
     * Any key that is not a direction, fire or digit key opens the pause menu, except in states 4,
     * 99 and 3.
     */
    public final boolean c_6(int keyCode) {
        return this.c_6 != 4 && this.c_6 != 99 && this.c_6 != 3 && !this.g_3(keyCode) && !this.f_3(keyCode) && !this.d_5(keyCode) && !this.e_4(keyCode) && !this.i_2(keyCode) && !this.h_2(keyCode);
    }

    /**
     * f_4 remembers the paused state so row 0 can return to it.
     */
    public final void ad() {
        this.f_4 = this.c_6;
        this.c_6 = 4;
        this.D = 0;
    }

    public final synchronized void keyPressed(int keyCode) {
        if(this.c_6(keyCode)) {
            this.ad();
        } else {
            switch(this.c_6) {
                case 0:
                    this.j(keyCode);
                    break;
                case 1:
                    this.k(keyCode);
                    break;
                case 2:
                    this.d(keyCode);
                    break;
                case 4:
                    this.l(keyCode);
                    break;
                case 6:
                    this.i(keyCode);
                    break;
                default:
                    this.a_21(this.c_6, keyCode);
            }
        }

    }

    public final void i(int keyCode) {
        if(this.f_3(keyCode)) {
            this.L += 15;
        }

        if(this.g_3(keyCode)) {
            this.L -= 15;
        }

        if(this.i_2(keyCode)) {
            this.a_23((byte)1);
        }

    }

    /**
     * Digits typed less than 2 s apart build d_5, and a longer gap starts over. 5 is fire and
     * opens the menu, so neither 5 nor 0 is ever added.
     */
    public final void j(int keyCode) {
        if(System.currentTimeMillis() - this.e_4 > 2000L) {
            this.d_5 = "";
        }

        this.e_4 = System.currentTimeMillis();
        if(keyCode == 49) {
            this.d_5 = new StringBuffer().append(this.d_5).append("1").toString();
        }

        if(keyCode == 50) {
            this.d_5 = new StringBuffer().append(this.d_5).append("2").toString();
        }

        if(keyCode == 51) {
            this.d_5 = new StringBuffer().append(this.d_5).append("3").toString();
        }

        if(keyCode == 52) {
            this.d_5 = new StringBuffer().append(this.d_5).append("4").toString();
        }

        if(keyCode == 54) {
            this.d_5 = new StringBuffer().append(this.d_5).append("6").toString();
        }

        if(keyCode == 55) {
            this.d_5 = new StringBuffer().append(this.d_5).append("7").toString();
        }

        if(keyCode == 56) {
            this.d_5 = new StringBuffer().append(this.d_5).append("8").toString();
        }

        if(keyCode == 57) {
            this.d_5 = new StringBuffer().append(this.d_5).append("9").toString();
        }

        if(this.i_2(keyCode)) {
            this.a_23((byte)1);
        }

        // A typed key code shows the saved bankroll of the human player.
        for(int index = 0; index < this.a_16.length; ++index) {
            if(this.d_5.equals(this.a_16[index])) {
                // b(5) builds five seats only to read the saved stacks; the Vector is replaced by
                // an empty one right after.
                this.b(5);
                this.a_14.setColor(0);
                int height = this.a_14.getFont().getHeight();
                this.a_14.fillRoundRect(3, this.getHeight() - 16 - height, this.getWidth() - 6, height, 3, 3);
                String text = this.a_11.encode(new StringBuffer().append(this.d_4(0)).append("").toString());
                this.a_14.setColor(16777215);
                this.a_14.drawString(text, this.getWidth() / 2, this.getHeight() - 16, 33);
                this.a_9 = new Vector();
            }
        }

    }

    public final int d_4(int seat) {
        Seat player;
        return (player = (Seat)this.a_9.elementAt(seat)).stack + player.bet;
    }

    public final void ae() {
        this.a_23((byte)6);
    }

    public final void af() {
        try {
            this.a_11.destroyApp(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    public final void ag() {
        try {
            this.a_11.destroyApp(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    public final void k(int keyCode) {
        if(this.i_2(keyCode)) {
            switch(this.C) {
                case 0:
                    this.G();
                    break;
                case 1:
                    this.ae();
                    break;
                case 2:
                    this.af();
                    break;
                case 3:
                    this.ag();
            }
        }

        if(this.g_3(keyCode)) {
            this.C = this.C < this.M - 1?this.C + 1:0;
        }

        if(this.f_3(keyCode)) {
            this.C = this.C > 0?this.C - 1:this.M - 1;
        }

    }

    public final void ah() {
        this.w();
        this.c();
    }

    /**
     * Pause rows run 0 to 4. Row 1 exists only when paused from the game (f_4 2) and is skipped in
     * both directions otherwise.
     */
    public final void l(int keyCode) {
        if(this.g_3(keyCode)) {
            this.D = this.D < 4?this.D + 1:0;
            if(this.D == 1 && this.f_4 != 2) {
                this.D += 1;
                return;
            }
        } else if(this.f_3(keyCode)) {
            this.D = this.D > 0?this.D - 1:4;
            if(this.D == 1 && this.f_4 != 2) {
                this.D += -1;
                return;
            }
        } else {
            switch(this.D) {
                case 0:
                    // Row 0 resumes directly, without a transition.
                    this.c_6 = this.f_4;
                    if(this.c_6 == 0) {
                        this.R();
                    }
                    break;
                case 1:
                    if(this.f_4 == 2) {
                        this.ah();
                    }
                    break;
                case 2:
                    this.a_23((byte)6);
                    return;
                case 3:
                    this.a_23(this.g_4);
                    return;
                case 4:
                    // Row 4 goes to the main menu, or exits when paused from it.
                    if(this.f_4 != 1) {
                        this.a_23((byte)1);
                        return;
                    }

                    try {
                        this.a_11.destroyApp(true);
                        return;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
            }
        }

    }

    public final String c_7(int keyCode) {
        switch(this.getGameAction(keyCode)) {
            case 1:
                return "UP";
            case 2:
                return "LEFT";
            case 3:
            case 4:
            case 7:
            default:
                return "";
            case 5:
                return "RIGHT";
            case 6:
                return "DOWN";
            case 8:
                return "FIRE";
        }
    }

    /**
     * The direction and fire tests accept the number keys (4, 6, 2, 8 and 5), the raw codes 1, 2,
     * 5, 6 and 8 that equal the Canvas game-action constants, and the device's game action.
     */
    public final boolean d_5(int keyCode) {
        return keyCode == -3 || keyCode == 52 || keyCode == 52 || keyCode == 2 || keyCode == 37 || this.c_7(keyCode).equals("LEFT");
    }

    public final boolean e_4(int keyCode) {
        return keyCode == -4 || keyCode == 54 || keyCode == 54 || keyCode == 5 || keyCode == 39;
    }

    public final boolean f_3(int keyCode) {
        return keyCode == -1 || keyCode == 50 || keyCode == 50 || keyCode == 1 || keyCode == 38 || this.c_7(keyCode).equals("UP");
    }

    public final boolean g_3(int keyCode) {
        return keyCode == -2 || keyCode == 56 || keyCode == 56 || keyCode == 6 || keyCode == 40 || this.c_7(keyCode).equals("DOWN");
    }

    /**
     * Digit keys 0 to 9 plus '#' (35) and '*' (42).
     */
    public final boolean h_2(int keyCode) {
        return keyCode == 49 || keyCode == 50 || keyCode == 51 || keyCode == 52 || keyCode == 53 || keyCode == 54 || keyCode == 55 || keyCode == 56 || keyCode == 57 || keyCode == 48 || keyCode == 35 || keyCode == 42;
    }

    public final boolean i_2(int keyCode) {
        return keyCode == -5 || keyCode == 53 || keyCode == 53 || keyCode == 8 || keyCode == 10 || this.c_7(keyCode).equals("FIRE");
    }

    /**
     * Starts a transition to next. d_6 is the state being left, or the state under the pause menu
     * when leaving 4. e_5 is the target, and g_4 is the last state other than 3, 99 or 7, kept to
     * return to. State 3 runs V().
     */
    public final void a_23(byte next) {
        if(this.c_6 != 4) {
            this.d_6 = this.c_6;
        } else {
            this.d_6 = this.f_4;
        }

        this.e_5 = next;
        if(this.d_6 != this.e_5 && this.d_6 != 3 && this.d_6 != 99 && this.d_6 != 7) {
            this.g_4 = this.d_6;
        }

        this.c_6 = 3;
    }
}
