// Stand-in.
package net.minecraft.client.multiplayer;

import java.util.*;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
    private final List<Player> players = new ArrayList<>();

    public ClientLevel() { super(true); }

    public List<Player> players() { return players; }
}
