/*
 * Collects element descriptions into four parallel lists: names, validators, annotation lists and
 * optional flags, with one entry per registered name at the same index. The static register checks
 * the name against registeredNames first. A duplicate therefore throws IllegalArgumentException
 * before any list changes, and the lists stay aligned. Each new element starts with an empty
 * annotation list and a false flag.
 */
package app.schema;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.collections.EmptyList;

/**
 * Builder allowing to register elements one by one.
 */
public final class ElementRegistry {
    public final String name;
    
    public final ArrayList names;
    public final HashSet registeredNames;
    public final ArrayList validators;
    public final ArrayList tags;
    public final ArrayList flags;
    
    public ElementRegistry(final String name) {
        this.name = name;
        this.names = new ArrayList();
        this.registeredNames = new HashSet();
        this.validators = new ArrayList();
        this.tags = new ArrayList();
        this.flags = new ArrayList();
    }
    
    public static void register(ElementRegistry $this, String name, NodeSchema validator) {
        
        if (!$this.registeredNames.add(name)) {
            String message = "Element with name '" + name + "' is already registered in " + $this.name;
            throw new IllegalArgumentException(message.toString());
        }
        $this.names.add(name);
        $this.validators.add(validator);
        $this.tags.add(EmptyList.INSTANCE);
        Boolean valueOf = Boolean.FALSE;
        $this.flags.add(valueOf);
    }
}
