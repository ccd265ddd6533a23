/*
 * Checks Cards with seeded Random instances so each run deals the same way: crimes are distinct,
 * the evidence deck deals without repeats before reshuffling, and kindOf gives a card's kind by
 * its place in EVIDENCE.
 */
package com.jalravex.guiltymap.game;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.jupiter.api.Test;

class CardsTest {
    @Test
    void crimesAreDistinct() {
        List<String> c = new Cards(new Random(1)).crimes(3);
        assertEquals(3, c.size());
        assertEquals(3, new HashSet<>(c).size());
    }

    @Test
    void theDeckIsDealtWithoutRepeatsThenReshuffled() {
        Cards cards = new Cards(new Random(2));
        Set<String> seen = new HashSet<>();
        // Exactly EVIDENCE.length draws must give each card once. The extra draw afterwards comes
        // from a fresh deal and repeats a seen card.
        for (int i = 0; i < Cards.EVIDENCE.length; i++) assertTrue(seen.add(cards.draw()), "repeat at " + i);
        assertEquals(Set.of(Cards.EVIDENCE), seen);
        assertTrue(seen.contains(cards.draw()));
    }

    @Test
    void kindComesFromTheCardsPlaceInTheDeck() {
        assertEquals(0, Cards.kindOf(Cards.EVIDENCE[0]));
        assertEquals(3, Cards.kindOf(Cards.EVIDENCE[57]));
        assertEquals(5, Cards.kindOf(Cards.EVIDENCE[Cards.EVIDENCE.length - 1]));
        // A text not in the deck gets kind 1.
        assertEquals(1, Cards.kindOf("что-то своё"));
    }
}
