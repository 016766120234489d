/*
 * Holds a fixed catalogue of 27 animals as parallel static arrays, so one index picks the same
 * animal's picture, name, quiz options, HTML page and sound. Every array lists the animals in the
 * same alphabetical order, from Bear at 0 to Zebra at 26. Adding or reordering an animal means
 * changing all five arrays together. The two index fields are plain shared statics with no bounds
 * checks here.
 */
package com.galvetix.AnimalApp.data;

import com.galvetix.AnimalBook.R;

public class AnimalData {

    /**
     * These are mutable class-wide state visible to every caller. Both start at 0 until assigned,
     * and 0 already points at Bear, so nothing here marks a missing selection.
     */
    public static int selectedIndex, lastIndex;

    /**
     * Drawable resource IDs, one per animal. They are boxed Integer values rather than int, but
     * each holds a generated R constant.
     */
    public static Integer[] animalImages = {R.drawable.bear,
            R.drawable.bull,
            R.drawable.camel,
            R.drawable.cat,
            R.drawable.cow,
            R.drawable.deer,
            R.drawable.dog,
            R.drawable.donkey,
            R.drawable.elephant,
            R.drawable.fox,
            R.drawable.giraffe,
            R.drawable.goat,
            R.drawable.hippopotamus,
            R.drawable.horse,
            R.drawable.leopard,
            R.drawable.lion,
            R.drawable.monkey,
            R.drawable.mouse,
            R.drawable.python,
            R.drawable.rabbit,
            R.drawable.shark,
            R.drawable.sheep,
            R.drawable.snake,
            R.drawable.tiger,
            R.drawable.tortoise,
            R.drawable.whale,
            R.drawable.zebra};

    /**
     * Display names indexed like the other arrays. showAnimalName in the base activity reads this
     * array directly, so index 26 gives Zebra and index 27 would throw an out-of-bounds error.
     */
    public static String[] animalNames = {"Bear", "Bull", "Camel", "Cat", "Cow",
            "Deer", "Dog", "Donkey", "Elephant", "Fox", "Giraffe", "Goat",
            "Hippopotamus", "Horse", "Leopard", "Lion", "Monkey", "Mouse",
            "Python", "Rabbit", "Shark", "Sheep", "Snake", "Tiger", "Tortoise",
            "Whale", "Zebra"};

    /**
     * Each animal gets four options, and row i always contains animalNames[i] at a position that
     * varies: row 0 has Bear second, row 3 has Cat third, and row 26 has Zebra first. The other
     * slots reuse a small pool of names such as Lion, Dog, Cat and Tiger, so some rows are
     * identical; rows 3, 6, 15 and 23 all read Lion, Dog, Cat, Tiger.
     */
    public static String[][] animalChoices = {
                                {"Lion", "Bear", "Tiger", "Cat"},
                                {"Bull", "Dog", "Cat", "Tiger"},
                                {"Lion", "Camel", "Cat", "Tiger"},
                                {"Lion", "Dog", "Cat", "Tiger"},
                                {"Lion", "Dog", "Cat", "Cow"},
                                {"Deer", "Dog", "Cat", "Tiger"},
                                {"Lion", "Dog", "Cat", "Tiger"},
                                {"Lion", "Dog", "Cat", "Donkey"},
                                {"Lion", "Dog", "Elephant", "Tiger"},
                                {"Lion", "Dog", "Fox", "Tiger"},
                                {"Giraffe", "Dog", "Cat", "Tiger"},
                                {"Lion", "Goat", "Cat", "Tiger"},
                                {"Lion", "Dog", "Hippopotamus", "Tiger"},
                                {"Lion", "Dog", "Horse", "Tiger"},
                                {"Lion", "Dog", "Cat", "Leopard"},
                                {"Lion", "Dog", "Cat", "Tiger"},
                                {"Lion", "Monkey", "Cat", "Tiger"},
                                {"Lion", "Dog", "Mouse", "Tiger"},
                                {"Lion", "Dog", "Cat", "Python"},
                                {"Rabbit", "Dog", "Cat", "Tiger"},
                                {"Lion", "Shark", "Cat", "Tiger"},
                                {"Lion", "Dog", "Sheep", "Tiger"},
                                {"Lion", "Dog", "Cat", "Snake"},
                                {"Lion", "Dog", "Cat", "Tiger"},
                                {"Lion", "Dog", "Tortoise", "Tiger"},
                                {"Lion", "Whale", "Cat", "Tiger"},
                                {"Zebra", "Dog", "Cat", "Tiger"}
                                };


    public static String[] animalPages = {"file:///android_asset/bear.html",
            "file:///android_asset/bull.html",
            "file:///android_asset/camel.html",
            "file:///android_asset/cat.html",
            "file:///android_asset/cow.html",
            "file:///android_asset/deer.html",
            "file:///android_asset/dog.html",
            "file:///android_asset/donkey.html",
            "file:///android_asset/elephant.html",
            "file:///android_asset/fox.html",
            "file:///android_asset/giraffe.html",
            "file:///android_asset/goat.html",
            "file:///android_asset/hippopotamus.html",
            "file:///android_asset/horse.html",
            "file:///android_asset/leopard.html",
            "file:///android_asset/lion.html",
            "file:///android_asset/monkey.html",
            "file:///android_asset/mouse.html",
            "file:///android_asset/python.html",
            "file:///android_asset/rabbit.html",
            "file:///android_asset/shark.html",
            "file:///android_asset/sheep.html",
            "file:///android_asset/snake.html",
            "file:///android_asset/tiger.html",
            "file:///android_asset/tortoise.html",
            "file:///android_asset/whale.html",
            "file:///android_asset/zebra.html"};
    /**
     * Raw resource IDs for each animal's sound, in the same order, so animalSounds[i] pairs with
     * animalNames[i].
     */
    public static Integer[] animalSounds = {R.raw.bear,
            R.raw.bull,
            R.raw.camel,
            R.raw.cat,
            R.raw.cow,
            R.raw.deer,
            R.raw.dog,
            R.raw.donkey,
            R.raw.elephant,
            R.raw.fox,
            R.raw.giraffe,
            R.raw.goat,
            R.raw.hippopotamus,
            R.raw.horse,
            R.raw.leopard,
            R.raw.lion,
            R.raw.monkey,
            R.raw.mouse,
            R.raw.python,
            R.raw.rabbit,
            R.raw.shark,
            R.raw.sheep,
            R.raw.snake,
            R.raw.tiger,
            R.raw.tortoise,
            R.raw.whale,
            R.raw.zebra};
}
