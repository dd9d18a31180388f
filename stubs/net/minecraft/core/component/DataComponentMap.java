// Stand-in.
package net.minecraft.core.component;

import java.util.*;

public class DataComponentMap extends HashMap<DataComponentType<?>, Object> {}
