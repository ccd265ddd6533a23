package com.jalravex.guiltymap;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void theHostBuildsTheHallAndAnswersCourtStatus() throws Exception {
        String boot = Host.boot();
        assertTrue(boot.matches("(?s).*\\[host\\] world world: [1-9]\\d* blocks.*"), boot);
        assertTrue(boot.contains("Добро пожаловать в зал суда"), boot);
        assertTrue(Host.run("Player /court status").contains("Суд не идёт"));
    }
}
