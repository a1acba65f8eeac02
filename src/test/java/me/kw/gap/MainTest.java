package me.kw.gap;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.Test;

// Runs the start on console lines and reads what the server prints.
public class MainTest {

	static final String ADMIN = "join Admin gap.*";
	static final Path CONFIG = Paths.get("plugins/GroupApointerPex/config.yml");
	final ByteArrayOutputStream out = new ByteArrayOutputStream();

	String run(String... lines) throws Exception {
		// Each call re-points System.out at the same buffer, so a second run in one test also
		// returns what the first printed.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		Bukkit.main(null);
		return out.toString("UTF-8");
	}

	@Test
	public void enableWritesTheConfigAndReloadsItASecondLater() throws Exception {
		run(ADMIN);
		Files.write(CONFIG, new String(Files.readAllBytes(CONFIG), "UTF-8").replace("§6[GroupApointerPex]", "'[Edited]'").getBytes("UTF-8"));
		// The edit has to be on disk before the reload a second after enable; 1500 ms leaves room
		// for it.
		Thread.sleep(1500);
		// Sent after main has returned; the players map still holds Admin from that run.
		Bukkit.console("Admin >gapCheck");
		assertTrue(out.toString("UTF-8").contains("[Edited]"));
	}

	@Test
	public void chatStartingWithGreaterThanIsSwallowed() throws Exception {
		String output = run("join Bob", "Bob >gapCheck", "Bob >other", "Bob hello");
		assertTrue(output.contains("[Bob] §6This server is running") && output.contains("now verified"));
		assertTrue(!output.contains("other") && output.contains("<Bob> hello"));
	}

	@Test
	public void onlyStaffAreGreetedOnJoin() throws Exception {
		String output = run("join Staff essentials.*", "join Bob");
		assertTrue(output.contains("[Staff] §6[GroupApointerPex]§6 Coded") && !output.contains("[Bob]"));
	}

	@Test
	public void gmpListsOnlyTheCommandsThePlayerHolds() throws Exception {
		String output = run("join Mod gmp.gmp gap.fire", "Mod /gmp");
		assertTrue(output.contains("/fire") && !output.contains("/appoint") && !output.contains("/alist"));
	}

	@Test
	public void appointSetsTheGroupThroughPexAndRecordsIt() throws Exception {
		String usage = run(ADMIN, "join Bob", "Admin /appoint Bob");
		assertTrue(usage.contains("/appint <user> <group>") && !usage.contains("pex"));
		// A new start: players joined by the first run are gone, and the console holds every
		// permission.
		assertTrue(run("CONSOLE /appoint Bob mod").contains("pex user Bob group set mod"));
		assertTrue(new String(Files.readAllBytes(CONFIG), "UTF-8").contains("Bob: mod"));
	}

	@Test
	public void fireSetsDefaultAndAlistLeavesTheFiredOut() throws Exception {
		String output = run(ADMIN, "join Carol", "Admin /appoint Bob mod", "Admin /appoint Carol op", "Admin /fire Bob", "join Bob", "Admin /alist");
		assertTrue(output.contains("pex user Bob group set default"));
		assertTrue(output.contains("Carol is appointed as a(n): op") && !output.contains("Bob is appointed"));
	}

	@Test
	public void aCommandWithoutItsPermissionIsRefused() throws Exception {
		String output = run("join Bob", "Bob /fire Staff");
		assertTrue(output.contains("[Bob] §6[GroupApointerPex] §cYou do not") && !output.contains("pex user"));
	}
}
